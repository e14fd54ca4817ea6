package com.mivorio.dev667333.app664387;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.MenuItem;

public final class MenuIconTinter {

    /**
     * Tint a menu icon
     *
     * @param item  Menu item to tint
     * @param color The Tint Color
     */
    public static void tintMenuIcon(MenuItem item, int color) {
        if (item != null) {
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                // A null item, or an item without an icon, is left unchanged.
                Drawable wrapped = DrawableCompat.wrap(drawable);
                // If we don't mutate the drawable, then all menu item icons will change their color!
                DrawableCompat.setTint(wrapped.mutate(), color);
                // The tinted wrapper replaces the original icon on the item.
                item.setIcon(wrapped);
            }
        }
    }
}
