/*
 * Turns inset handling off: every InsetsHandler override reports that it is unsupported, has no
 * flags and does not attach, so attachTo returns false and leaves the activity, container and
 * flags alone.
 */
package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpInsetsHandler extends InsetsHandler {

    @Override
    public final boolean attachTo(Activity activity, ViewGroup container, int flags) {
        return false;
    }

    @Override
    protected final boolean isSupported() {
        return false;
    }

    @Override
    protected final int getFlags() {
        return 0;
    }

    @Override
    protected final boolean attach(Activity activity, View view) {
        return false;
    }
}
