package android.support.v7.c.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;

/**
 * Colour state list lookup under the name the app calls: hands on to ContextCompat.
 */
public final class b {

    private b() {
    }

    public static ColorStateList a(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
}
