package com.mivorio.dev667333.app664387;

import android.app.Application;

/**
 * Stand-in for the push service's application base (no push service here): a plain Application.
 */
public class AirBopApplication extends Application {
}
