/*
 * Drives DashboardActivity through a test subclass whose behaviour comes from static fields. It
 * checks Up navigation, the About dialog, class-name lookup, action-bar and ad handling, and the
 * share item. startDash writes those fields before each build, because Robolectric constructs the
 * activity and no arguments reach it. A test that needs a parent screen registers one with the
 * package manager shadow before starting.
 */
package com.mivorio.dev667333.app664387;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

	private static final String PACKAGE = "com.mivorio.dev667333.app664387";
	private final Application app = RuntimeEnvironment.getApplication();

	/** A dashboard screen as the app would write one. */
	public static class Dash extends DashboardActivity {
		/**
		 * These fields are static because Robolectric creates the instance; each startDash call
		 * sets all three before the build.
		 */
		static boolean hide;
		static boolean ads;
		/**
		 * The second name is the nested class's binary name, with $, and dashboardIndex is its
		 * position in this array.
		 */
		static String[] names = {"Html58628", "DashboardActivityTest$Dash"};

		@Override
		protected boolean shouldHideActionBar() {
			return hide;
		}

		@Override
		protected boolean shouldShowAds() {
			return ads;
		}

		@Override
		public String[] getActivityClasses() {
			return names;
		}

		@Override
		protected boolean isNavigationEnabled() {
			// Up is shown only when the package manager reports a parent, which the Up test
			// registers.
			return NavigationHelper.getParent(this) != null;
		}

		@Override
		protected void setContentLayout() {
			setContentView(R.layout.webview_main);
		}
	}

	private Dash startDash(boolean hide, boolean ads, String... names) {
		Dash.hide = hide;
		Dash.ads = ads;
		Dash.names = names;
		return Robolectric.buildActivity(Dash.class).setup().get();
	}

	@Test
	public void upShowsOnlyWithAParentAndGoesToIt() {
		Html58628 html = Robolectric.buildActivity(Html58628.class).setup().get();
		// Html58628 declares no parent, so the Up bit stays clear and the home click is not
		// consumed.
		assertEquals(0, html.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		assertFalse(shadowOf(html).clickMenuItem(android.R.id.home));

		ActivityInfo info = new ActivityInfo();
		info.packageName = PACKAGE;
		info.name = Dash.class.getName();
		info.parentActivityName = Html58628.class.getName();
		// Registering parentActivityName before the build is what gives Dash a parent intent.
		shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
		Dash dash = startDash(false, false, "Html58628");
		assertEquals(ActionBar.DISPLAY_HOME_AS_UP, dash.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		assertTrue(shadowOf(dash).clickMenuItem(android.R.id.home));
		Intent up = shadowOf(app).getNextStartedActivity();
		// Up lands on the parent component and the dashboard finishes, as
		// NavigationHelper.onHomeSelected does.
		assertEquals(new ComponentName(app, Html58628.class), up.getComponent());
		assertTrue(dash.isFinishing());
	}

	@Test
	public void aboutShowsTheAppsNameAndVersion() {
		assertTrue(shadowOf(startDash(false, false)).clickMenuItem(R.id.about));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Mivorio", shadowOf(dialog).getTitle().toString());
		// The message is about_version formatted with the package's versionName.
		assertEquals("Version 1.0", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void findActivityClassIgnoresCaseAndKeepsTheArraysSpelling() {
		assertEquals(PACKAGE + ".Html58628", ActivityNavigator.findActivityClass(app, "hTML58628"));
		// hTML58628 returns the class spelled Html58628. The bare name Dash, which no entry
		// equals, gives an empty string rather than null.
		assertEquals("", ActivityNavigator.findActivityClass(app, "Dash"));
	}

	@Test
	public void theDashboardHidesItsBarOrFindsItsIndexAndShowsAds() {
		Dash hidden = startDash(true, false, "Html58628", "DashboardActivityTest$Dash");
		assertFalse(hidden.getActionBar().isShowing());
		// With the bar hidden, the index stays -1 even though the screen is in the list, and the
		// ad layout is visible.
		assertEquals(-1, hidden.dashboardIndex);
		assertEquals(View.VISIBLE, hidden.findViewById(R.id.contentAdLayout).getVisibility());

		Dash shown = startDash(false, true, "Html58628", "DashboardActivityTest$Dash");
		assertTrue(shown.getActionBar().isShowing());
		// 1 is the position of DashboardActivityTest$Dash in the names array; with ads on, the ad
		// layout is gone.
		assertEquals(1, shown.dashboardIndex);
		assertEquals(View.GONE, shown.findViewById(R.id.contentAdLayout).getVisibility());
		// Without its own entry in the names, the index is -1.
		assertEquals(-1, startDash(false, false, "Html58628").dashboardIndex);
	}

	@Test
	public void theMenuHoldsTheDashboardItemsAndShareStartsTheChooser() {
		Dash dash = startDash(false, false);
		Menu menu = shadowOf(dash).getOptionsMenu();
		// There are two items, about then share, in that order, and share carries an icon.
		assertEquals(2, menu.size());
		assertEquals(R.id.about, menu.getItem(0).getItemId());
		assertEquals(R.id.share, menu.getItem(1).getItemId());
		assertNotNull(menu.getItem(1).getIcon());

		assertTrue(shadowOf(dash).clickMenuItem(R.id.share));
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The text is the app name, a space, and the store link ending in the package name.
		assertEquals("Mivorio https://play.google.com/store/apps/details?id=" + PACKAGE, send.getStringExtra(Intent.EXTRA_TEXT));
		// Only the chooser was started; the SEND intent travels inside it as EXTRA_INTENT.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
