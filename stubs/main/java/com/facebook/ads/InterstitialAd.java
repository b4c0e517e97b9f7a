// Stand-in for the Facebook Audience Network SDK (no ad network here): only the members this app calls; nothing loads, isAdLoaded() is false.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	public InterstitialAd(Context context, String placementId) {
	}

	public void loadAd() {
	}

	public boolean isAdLoaded() {
		return false;
	}

	public boolean show() {
		return false;
	}
}
