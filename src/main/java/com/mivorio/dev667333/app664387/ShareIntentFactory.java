/*
 * Builds a plain-text SEND intent whose subject is the app name, and wraps it in a chooser so the
 * user picks the target app each time.
 */
package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.content.Intent;

/**
 * Builds the chooser that shares the app's name and store link.
 */
final class ShareIntentFactory {

	private ShareIntentFactory() {
	}

	static Intent createShareIntent(Activity activity) {
		String appName = activity.getString(R.string.app_name);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, appName);
		// share_text is formatted with the app name and the package name; the dashboard test
		// expects them joined into a store link.
		send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, appName, activity.getPackageName()));
		return Intent.createChooser(send, activity.getString(R.string.options_menu_share));
	}
}
