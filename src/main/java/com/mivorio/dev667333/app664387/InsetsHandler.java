/*
 * Declares a contract with no behaviour of its own: attachTo takes an activity, a container and
 * flags and reports success, and subclasses supply support, flags and single-view attachment.
 */
package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Attaches window-insets handling to a screen's views.
 */
public abstract class InsetsHandler {

	public abstract boolean attachTo(Activity activity, ViewGroup container, int flags);

	protected abstract boolean isSupported();

	protected abstract int getFlags();

	protected abstract boolean attach(Activity activity, View view);
}
