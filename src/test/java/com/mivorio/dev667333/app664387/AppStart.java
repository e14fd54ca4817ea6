/*
 * Launches the app through its launcher intent under Robolectric and prints what the first screen
 * shows, asserting nothing. It looks up the launcher activity's class by name from the intent's
 * component and sets that activity up. It then reads the activity's action bar title, the last url
 * its web view loaded and its options menu items.
 */
package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would and prints what its screen shows:
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException when the launcher names something that is not an
		// Activity; a package with no launcher intent already fails at getComponent on null.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives create, start, postCreate, resume and visible, so the menu and web view
		// exist before they are read.
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();

		System.out.println("application: " + app.getClass().getName());
		System.out.println("activity: " + activity.getClass().getName());
		System.out.println("action bar title: " + activity.getActionBar().getTitle());
		WebView webView = activity.findViewById(R.id.webView1);
		System.out.println("web view loaded: " + shadowOf(webView).getLastLoadedUrl());
		// The shadow returns the options menu the activity built during setup.
		Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("menu item: " + menu.getItem(i).getTitle());
		}
	}
}
