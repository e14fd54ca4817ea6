package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad layer's helper (no ad network here): the banner layout stays empty and
 * hidden, and an interstitial's end needs nothing.
 */
final class AdHelper {

	private AdHelper() {
	}

	static void setupBanner(Activity activity, LinearLayout adLayout, AdSettings.Placement placement) {
		adLayout.setVisibility(View.GONE);
	}

	static void onInterstitialDone() {
	}
}
