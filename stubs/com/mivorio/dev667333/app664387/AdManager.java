package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad layer (no ad network here): no ad loads, so the ad layout stays empty and
 * hidden.
 */
final class AdManager {

	private AdManager() {
	}

	static void initialize(Context context) {
	}

	static void showAds(Activity activity, LinearLayout adLayout) {
		adLayout.setVisibility(View.GONE);
	}

	static void onActivityCreated() {
	}
}
