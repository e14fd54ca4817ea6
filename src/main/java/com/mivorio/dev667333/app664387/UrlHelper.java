/*
 * canHandle picks out in-app links by their scheme prefix. handle turns the link's host into an
 * activity class through ActivityNavigator and starts that class with the link's path as an extra.
 * openExternal hands any url to ACTION_VIEW. handle returns false for an unknown host, which
 * leaves the caller to try another route.
 */
package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * In-app links, com.mivorio.dev667333.app664387://&lt;ActivityName&gt;/&lt;page&gt;, and links
 * opened outside the app.
 */
final class UrlHelper {

	static final String SCHEME = "com.mivorio.dev667333.app664387";
	static final String NAVIGATION_PAGE = "com.mivorio.dev667333.app664387.NAVIGATION_PAGE";

	private UrlHelper() {
	}

	static boolean canHandle(String url) {
		// Null gives false; the match is case-sensitive and needs the full "://" after the scheme.
		return url != null && url.startsWith(SCHEME + "://");
	}

	/**
	 * Starts the named activity with the page as its NAVIGATION_PAGE extra.
	 *
	 * @return false when no activity has that name
	 */
	static boolean handle(Activity activity, String url) {
		Uri uri = Uri.parse(url);
		// findActivityClass returns an empty string, not null, when nothing matches, and it
		// ignores case, so the host html58628 finds Html58628.
		String className = ActivityNavigator.findActivityClass(activity, uri.getHost());
		if (className.isEmpty()) {
			return false;
		}
		Intent intent = new Intent();
		intent.setClassName(activity, className);
		// For host html58628 and path /page.html, the extra is "/page.html" with its leading slash
		// kept.
		intent.putExtra(NAVIGATION_PAGE, uri.getPath());
		activity.startActivity(intent);
		return true;
	}

	/**
	 * Opens the url in another app; ActivityNotFoundException reaches the caller.
	 */
	static void openExternal(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
