// Stand-in for the Google Mobile Ads SDK (no ad network here): only the members this app calls; nothing loads or shows.
package com.google.android.gms.ads;

public class AdSize {
	public AdSize(int width, int height) {
	}
}
