package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reports no support, attaches to nothing, and returns zero flags, so every call is a no-op.
 */
public final class NoOpInsetsHandlerB extends InsetsHandler {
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
