package android.support.v4.b.a;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * DrawableCompat under the name the app calls: hands on to the support library's DrawableCompat.
 */
public final class a {

    private a() {
    }

    /** Wraps the drawable so it can be tinted. */
    public static Drawable g(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    /** Tints the drawable with one colour. */
    public static void a(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
