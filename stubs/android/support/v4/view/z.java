package android.support.v4.view;

import android.view.View;

/**
 * ViewCompat under the name the app calls: hands on to the support library's ViewCompat.
 */
public final class z {

    private z() {
    }

    /** Invalidates the view on the next animation frame. */
    public static void c(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
