// Stand-in for the Facebook Audience Network SDK (no ad network here): only the members this app calls; nothing loads, isAdLoaded() is false.
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
