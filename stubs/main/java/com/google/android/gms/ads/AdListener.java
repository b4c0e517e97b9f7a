// Stand-in for the Google Mobile Ads SDK (no ad network here): only the members this app calls; nothing loads or shows.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}
}
