// Stand-in for the Facebook Audience Network SDK (no ad network here): only the members this app calls; nothing loads, isAdLoaded() is false.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void loadAd() {
	}

	public void setAdListener(AdListener listener) {
	}
}
