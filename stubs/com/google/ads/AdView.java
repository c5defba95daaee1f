// Stand-in for the ad service's banner view: no ad service is served here. It shows and fetches
// nothing; it only lets the settings screen build and lay out its banner slot.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
