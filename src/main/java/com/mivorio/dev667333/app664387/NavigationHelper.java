/*
 * Static helpers that menu handling can return from directly. getParent reads the declared parent,
 * onHomeSelected starts that parent and finishes the current screen, and onAboutSelected shows a
 * dialog. Each handler returns whether it consumed the selection.
 */
package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Up navigation to the parent the manifest declares, and the About dialog.
 */
final class NavigationHelper {

	private NavigationHelper() {
	}

	/**
	 * @return the intent of the activity's declared parent, or null when it has none
	 */
	static Intent getParent(Activity activity) {
		return activity.getParentActivityIntent();
	}

	/**
	 * Navigates up to the declared parent, clearing the screens above it.
	 *
	 * @return false when the activity has no parent
	 */
	static boolean onHomeSelected(Activity activity) {
		Intent parent = getParent(activity);
		if (parent == null) {
			return false;
		}
		// CLEAR_TOP brings an existing parent instance in the task forward and closes the screens
		// above it, instead of stacking a new copy.
		parent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(parent);
		// Finishing keeps this screen from staying under the parent; the dashboard test checks
		// isFinishing after Up.
		activity.finish();
		return true;
	}

	/**
	 * Shows the About dialog with the app's name and version.
	 */
	static boolean onAboutSelected(Activity activity) {
		String version;
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package only blanks the version; the dialog is still shown.
			version = "";
		}
		new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(activity.getString(R.string.about_version, version))
				.setPositiveButton(android.R.string.ok, null)
				.show();
		// Always true, because the dialog is shown on every path.
		return true;
	}
}
