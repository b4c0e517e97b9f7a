// Stand-in for the Google Mobile Ads SDK (no ad network here): only the members this app calls; nothing loads or shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
	}

	public void show() {
	}
}
