/*
 * Exercises the Html58628 web screen under Robolectric. It covers which page loads at start, from
 * a requested page or from saved state, and how links and downloads are routed. It also covers how
 * location prompts are answered, the refresh item's progress view, back handling and the database
 * quota. Routing tests call the WebViewClient and download listener directly, as the WebView
 * would, and read started activities from the application shadow. Geolocation answers are
 * collected as text, so each test can check which origins were answered, with what value, and that
 * none was answered twice.
 */
package com.mivorio.dev667333.app664387;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Html58628Test {

	/**
	 * Must equal UrlHelper.NAVIGATION_PAGE, the extra from which the activity takes its requested
	 * page.
	 */
	private static final String PAGE = "com.mivorio.dev667333.app664387.NAVIGATION_PAGE";
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowApplication shadowApp = shadowOf(app);
	private final List<String> geoAnswers = new ArrayList<>();
	/**
	 * Records the origin and the allow flag for each answer; the retain flag is ignored.
	 */
	private final GeolocationPermissions.Callback geoCallback = (origin, allow, retain) -> geoAnswers.add(origin + " " + allow);

	private Html58628 start(Intent intent) {
		// setup runs create, start, postCreate, resume and visible, so the first page load and the
		// menu are done by the time it returns.
		return Robolectric.buildActivity(Html58628.class, intent).setup().get();
	}

	private static ShadowWebView web(Html58628 activity) {
		return shadowOf(activity.webView);
	}

	private static boolean route(Html58628 activity, String url) {
		// True cancels the WebView's own loading; any page that still loads is loaded by the
		// activity itself.
		return web(activity).getWebViewClient().shouldOverrideUrlLoading(activity.webView, url);
	}

	@Test
	public void startsTheApplicationAndLoadsTheBundledPageWithAHiddenBanner() {
		Html58628 activity = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		assertTrue(app instanceof MivorioApplication);
		// With no requested page and no saved state, the bundled index.html asset is loaded.
		assertEquals("file:///android_asset/Html58628/index.html", web(activity).getLastLoadedUrl());
		assertTrue(activity.webView instanceof NestedScrollWebView);
		LinearLayout ad = activity.findViewById(R.id.contentAdLayout);
		// The ad container starts hidden and empty.
		assertEquals(View.GONE, ad.getVisibility());
		assertEquals(0, ad.getChildCount());
	}

	@Test
	public void aRequestedPageWinsOverSavedStateWhichOtherwiseRestoresTheHistory() {
		Intent intent = new Intent(app, Html58628.class).putExtra(PAGE, "/other.html");
		// The path /other.html is appended to the Html58628 asset folder, which gives the url
		// checked here.
		assertEquals("file:///android_asset/Html58628/other.html", web(start(intent)).getLastLoadedUrl());

		ActivityController<Html58628> first = Robolectric.buildActivity(Html58628.class).setup();
		web(first.get()).pushEntryToHistory("file:///android_asset/Html58628/index.html");
		web(first.get()).pushEntryToHistory("file:///android_asset/Html58628/second.html");
		Bundle state = new Bundle();
		// Two history entries are saved, and the new activity gets no page extra, so it restores
		// them instead of loading index.html.
		first.saveInstanceState(state);
		Html58628 restored = Robolectric.buildActivity(Html58628.class).setup(state).get();
		assertTrue(restored.webView.canGoBack());
		assertEquals("file:///android_asset/Html58628/second.html", web(restored).getLastLoadedUrl());
	}

	@Test
	public void inAppLinksStartTheNamedActivityAndUnknownNamesFallThrough() {
		Html58628 activity = start(null);
		// The host html58628 matches Html58628 regardless of case, and the path travels as the
		// page extra.
		assertTrue(route(activity, "com.mivorio.dev667333.app664387://html58628/page.html"));
		Intent started = shadowApp.getNextStartedActivity();
		assertEquals(Html58628.class.getName(), started.getComponent().getClassName());
		assertEquals("/page.html", started.getStringExtra(PAGE));

		// Nowhere names no activity, so handle returns false and the same url goes out as
		// ACTION_VIEW instead.
		assertTrue(route(activity, "com.mivorio.dev667333.app664387://Nowhere/page.html"));
		started = shadowApp.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("com.mivorio.dev667333.app664387://Nowhere/page.html", started.getDataString());
	}

	@Test
	public void schemesGoToOtherAppsOrLoadInTheWebViewWhenNoneCan() {
		Html58628 activity = start(null);
		// tel opens the dialer with ACTION_DIAL, and the schemes in the loop below go out as
		// ACTION_VIEW carrying the url unchanged.
		assertTrue(route(activity, "tel:123"));
		assertEquals(Intent.ACTION_DIAL, shadowApp.getNextStartedActivity().getAction());
		for (String url : new String[]{"mailto:a@b.c", "geo:1,2", "market://details?id=x", "vnd.youtube:abc", "https://example.com/"}) {
			assertTrue(route(activity, url));
			Intent started = shadowApp.getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(url, started.getDataString());
		}
		// An asset url starts nothing and loads in the WebView, even though the route returns
		// true.
		assertTrue(route(activity, "file:///android_asset/Html58628/b.html"));
		assertNull(shadowApp.getNextStartedActivity());
		assertEquals("file:///android_asset/Html58628/b.html", web(activity).getLastLoadedUrl());

		// From here on, startActivity throws ActivityNotFoundException when no activity resolves
		// the intent.
		shadowApp.checkActivities(true);
		assertTrue(route(activity, "tel:123"));
		// A missing dialer shows a toast and leaves the page where it was.
		assertEquals(app.getString(R.string.dialer_not_available), ShadowToast.getTextOfLatestToast());
		assertEquals("file:///android_asset/Html58628/b.html", web(activity).getLastLoadedUrl());
		// These schemes, with no app to take them, load in the WebView instead.
		for (String url : new String[]{"mailto:a@b.c", "vnd.youtube:abc", "https://example.com/"}) {
			assertTrue(route(activity, url));
			assertEquals(url, web(activity).getLastLoadedUrl());
		}
	}

	@Test
	public void aDownloadOpensAViewerForItsTypeElseTheLinkOutside() {
		Html58628 activity = start(null);
		String url = "https://example.com/a.pdf";
		// The typed viewer intent carries the mime type, with the url as its data.
		web(activity).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
		Intent started = shadowApp.getNextStartedActivity();
		assertEquals("application/pdf", started.getType());
		assertEquals(url, started.getDataString());

		shadowApp.checkActivities(true);
		// Registering an activity that handles https VIEW gives the fallback somewhere to go: with
		// no pdf viewer, an untyped VIEW of the link is started.
		ComponentName browser = new ComponentName("browser", "browser.Browser");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("https");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
		web(activity).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
		started = shadowApp.getNextStartedActivity();
		assertNull(started.getType());
		assertEquals(url, started.getDataString());
	}

	@Test
	public void geolocationIsAllowedAtOnceWhenGrantedElseAskedForAndAnsweredOnce() {
		Html58628 activity = start(null);
		shadowApp.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// When the permission is already held, the callback answers true at once, without a
		// request.
		web(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://a", geoCallback);
		assertEquals("[https://a true]", geoAnswers.toString());

		shadowApp.denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		web(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://b", geoCallback);
		// When the permission is denied, the activity requests it with code 1 and keeps the
		// callback until the result arrives.
		assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
		int[] granted = {PackageManager.PERMISSION_GRANTED};
		activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, granted);
		// The second result for the same request finds no callback waiting, so the second origin
		// is answered only once.
		activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, granted);
		assertEquals("[https://a true, https://b true]", geoAnswers.toString());
	}

	@Test
	public void theRationaleDialogAsksOnOkAndDeniesOnCancelOrBack() {
		Html58628 activity = start(null);
		// When a rationale is due, each prompt shows an explanatory dialog before any request is
		// made.
		shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
		// BUTTON_POSITIVE is -1 and BUTTON_NEGATIVE is -2, while 0 marks a cancel; the value also
		// names each origin.
		for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, 0}) {
			web(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://" + which, geoCallback);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(app.getString(R.string.location_permission_request), shadowOf(dialog).getMessage().toString());
			if (which == 0) {
				dialog.cancel();
			} else {
				dialog.getButton(which).performClick();
			}
			// Idling the main looper runs the dialog's posted click and cancel handling before the
			// next prompt.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
		// OK only requests the permission, with code 1, and gets no result here, so its origin
		// stays unanswered; cancel and the negative button both answer false.
		assertEquals("[https://-2 false, https://0 false]", geoAnswers.toString());
	}

	@Test
	public void refreshReloadsAndTheItemShowsProgressWhileAPageLoads() {
		ActivityController<Html58628> controller = Robolectric.buildActivity(Html58628.class).create();
		Html58628 activity = controller.get();
		WebViewClient client = web(activity).getWebViewClient();
		// The page starts before the menu exists, yet the built menu must show progress, so the
		// loading state has to be kept until then.
		client.onPageStarted(activity.webView, "file:///x", null);
		controller.start().resume().visible();
		MenuItem refresh = shadowOf(activity).getOptionsMenu().findItem(R.id.refresh);
		assertTrue(refresh.getActionView() instanceof ProgressBar);
		client.onPageFinished(activity.webView, "file:///x");
		// Finishing the page clears the action view, and starting another brings the progress bar
		// back.
		assertNull(refresh.getActionView());
		client.onPageStarted(activity.webView, "file:///x", null);
		assertTrue(refresh.getActionView() instanceof ProgressBar);

		// Clicking refresh reloads the WebView exactly once.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
		assertEquals(1, web(activity).getReloadInvocations());
	}

	@Test
	public void backWalksTheHistoryBeforeLeaving() {
		Html58628 activity = start(null);
		web(activity).setCanGoBack(true);
		// With history, back goes back one page and is consumed, and the activity keeps running.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, web(activity).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		web(activity).setCanGoBack(false);
		// Without history, the full down-up pair reaches the default back handling, which finishes
		// the activity without calling goBack again.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web(activity).getGoBackInvocations());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theDatabaseQuotaIsTwiceTheEstimate() {
		long[] granted = new long[1];
		// The updater receives twice the 5,000,000 estimate; the current quota of 1 and the total
		// of 9 do not change the result.
		web(start(null)).getWebChromeClient().onExceededDatabaseQuota("u", "db", 1, 5_000_000L, 9, quota -> granted[0] = quota);
		assertEquals(10_000_000L, granted[0]);
	}
}
