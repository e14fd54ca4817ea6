package android.support.v4.view;

import android.view.MotionEvent;

/**
 * MotionEventCompat under the name the app calls: hands on to the support library.
 */
public final class n {

    private n() {
    }

    /** The event's action without the pointer index. */
    public static int a(MotionEvent event) {
        return MotionEventCompat.getActionMasked(event);
    }
}
