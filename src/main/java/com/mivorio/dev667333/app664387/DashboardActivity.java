/*
 * Abstract base for dashboard screens. In onCreate, subclasses can hide the action bar. If it is
 * not hidden, the activity finds its own position in getActivityClasses by comparing full class
 * names. It shows ads in the content ad layout when the subclass asks for them. The options menu
 * gets a share item that starts a share intent, and other items go to ActivityNavigator and then
 * to the default handling.
 */
package com.mivorio.dev667333.app664387;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

public abstract class DashboardActivity
		extends
			MivorioActivity
{
	/**
	 * This activity's position in getActivityClasses, or -1 if it has not been looked up or was
	 * not found; the lookup is skipped when the action bar is hidden.
	 */
	int dashboardIndex = -1;

	protected abstract boolean shouldHideActionBar();
	protected abstract boolean shouldShowAds();

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		if ( shouldHideActionBar() )
		{
			ActionBar actionBar = getSupportActionBar();
			if ( actionBar != null )
				actionBar.hide();
		}
		else if ( dashboardIndex == -1 )
		{
			String[] activityClasses = getActivityClasses();
			String myActivityClass = getClass().getName();

			// pre-pend with full package name to match full generated class name.
			String packagePrefix = getPackageName() + '.';

			// Stays -1 when no entry matches; if entries repeat, the first match wins.
			int index = -1;
            for ( int i = 0, activityClassesLength = activityClasses.length; i < activityClassesLength; i++ )
            {
                String activityClass = activityClasses[ i ];
                if ( myActivityClass.equals( packagePrefix + activityClass ) )
                {
                    index = i;
                    break;
                }
            }
			dashboardIndex = index;
		}

		if ( shouldShowAds() )
		{
			AdManager.showAds( this, findViewById( R.id.contentAdLayout ) );
		}

		// Called for every dashboard created, whether or not ads are shown.
		AdManager.onActivityCreated();
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		MenuInflater inflater = getMenuInflater();
		if ( inflater != null )
			inflater.inflate( R.menu.dashboard_options_menu, menu );

		// The share item is added in code after the menu resource is inflated, and appears in the
		// action bar when there is room.
		MenuItem shareItem = menu.add( 0, R.id.share, 0, R.string.options_menu_share );
		if ( shareItem != null )
		{
            shareItem.setShowAsAction( MenuItem.SHOW_AS_ACTION_IF_ROOM );
            shareItem.setIcon( R.drawable.ic_share_black_24dp );
		}

		return super.onCreateOptionsMenu( menu );
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// make sure GC has released and free bitmaps.
		if ( backgroundImage != null )
		{
			backgroundImage.setImageDrawable( null );
			backgroundImage.setBackgroundDrawable( null );
			backgroundImage = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		boolean handled;

		switch ( item.getItemId() )
		{
			case R.id.share:
				startActivity( ShareIntentFactory.createShareIntent( this ) );
				handled = true;
				break;

			default:
				// ActivityNavigator is tried first; super runs only when it returns false.
				handled = ( ActivityNavigator.handleMenuItem( this, item ) || super.onOptionsItemSelected( item ) );
				break;
		}

		return handled;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	private ImageView backgroundImage;
}
