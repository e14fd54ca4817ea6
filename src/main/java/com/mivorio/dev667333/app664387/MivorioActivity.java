/*
 * Subclasses supply the layout, whether Up is shown, and the class names that navigation uses.
 * onCreate sets the layout first and then turns on the Up arrow. A menu selection reaches the
 * default handling only when ActivityNavigator.handleMenuItem returns false.
 */
package com.mivorio.dev667333.app664387;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the app's screens: sets the content layout, shows the Up arrow when the screen has a
 * parent and gives menu items to ActivityNavigator first.
 */
public abstract class MivorioActivity extends AppCompatActivity {

	/**
	 * A value computed once and kept, e.g. whether a screen has a navigation parent.
	 */
	static class CachedFlag {
		/**
		 * computed tells a real false in value apart from one that has not yet been worked out.
		 */
		boolean computed;
		boolean value;
	}

	public abstract String[] getActivityClasses();

	protected abstract boolean isNavigationEnabled();

	protected abstract void setContentLayout();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout();

		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar is null when the theme gives no action bar, and then the Up arrow is
		// skipped.
		if (actionBar != null && isNavigationEnabled()) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActivityNavigator.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
	}
}
