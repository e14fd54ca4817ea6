package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Does nothing: support is false, both attach methods return false and the flags are always 0.
 */
public final class NoOpInsetsHandlerD extends InsetsHandler {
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

    @Override
    public final boolean attachTo(Activity activity, ViewGroup container, int flags) {
        return false;
    }
}
