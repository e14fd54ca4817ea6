/*
 * Application subclass that installs MultiDex while the base context is attached, before onCreate
 * runs. In onCreate it stores the resources and application context in static fields. It then
 * forces early creation of the registry and session singletons and initializes the ad manager.
 */
package com.mivorio.dev667333.app664387;

import android.content.Context;
import android.content.res.Resources;
import android.support.multidex.MultiDex;

public class MivorioApplication extends AirBopApplication
{
	private static Resources resources;

	@SuppressWarnings( "FieldCanBeLocal" )
	private com.squareup.a.a sdkInstance;
	private static Context appContext;

	@Override
	protected void attachBaseContext( Context base )
	{
		super.attachBaseContext( base );
		MultiDex.install( this );
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		this.sdkInstance = com.squareup.a.a.a;
		MivorioApplication.resources = getResources();
		MivorioApplication.appContext = getApplicationContext();

		// Reading the singletons makes sure they are created at startup.
		AppRegistry registry = AppRegistry.Holder.INSTANCE;
		AdManager.initialize( this );
		AppSession session = AppSession.Holder.INSTANCE;
	}
}
