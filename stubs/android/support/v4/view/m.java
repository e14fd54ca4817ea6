package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

/**
 * MenuItemCompat under the name the app calls: hands on to the support library's MenuItemCompat.
 */
public final class m {

    private m() {
    }

    /** Sets the item's action view. */
    public static MenuItem a(MenuItem item, View view) {
        return MenuItemCompat.setActionView(item, view);
    }

    /** Sets the item's action view from a layout. */
    public static MenuItem b(MenuItem item, int layoutId) {
        return MenuItemCompat.setActionView(item, layoutId);
    }
}
