/*
 * Reads screen facts from the current resources configuration.
 */
package com.mivorio.dev667333.app664387;

import android.content.Context;
import android.content.res.Configuration;

final class ScreenUtils {

	private ScreenUtils() {
	}

	static boolean isLargeScreen(Context context) {
		// The mask keeps only the size bits; using >= LARGE counts large and extra-large layouts,
		// while small, normal and undefined layouts give false.
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * @return the screen width in pixels
	 */
	static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
