/*
 * Int codes for when the follow-up action runs; the tests show IMMEDIATE and AFTER_SHOW both
 * running it during show.
 */
package com.mivorio.dev667333.app664387;

/**
 * When InterstitialHelperBase runs the follow-up action.
 */
final class InterstitialMode {
	static final int IMMEDIATE = 0;
	static final int AFTER_SHOW = 1;
	static final int ON_DISMISS = 2;
	static final int ON_BACKGROUND = 3;

	private InterstitialMode() {
	}
}
