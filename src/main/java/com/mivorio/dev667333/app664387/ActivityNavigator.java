package com.mivorio.dev667333.app664387;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Code for handling activity navigation
 */
final class ActivityNavigator {

    /**
     * Find an activity class with the given name
     *
     * @param context Used to resolve resources
     * @param name    The activity name
     * @return Fully qualified activity name, or an empty string if not found
     */
    static String findActivityClass(Context context, String name) {
        for (int arrayId : ACTIVITY_CLASS_ARRAYS) {
            for (String s : context.getResources().getStringArray(arrayId)) {
                // The match ignores case, but the returned name uses the array entry's spelling.
                // The first match across all arrays wins.
                if (s.equalsIgnoreCase(name)) {
                    return context.getPackageName() + '.' + s;
                }
            }
        }

        // Callers must check for the empty string before using the result.
        return "";
    }

    /**
     * Handle menu options
     *
     * @param activity appcompat activity
     * @param item menu item
     * @return Was a navigation item clicked and handled?
     */
    static boolean handleMenuItem(AppCompatActivity activity, MenuItem item) {
        boolean success = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                success = NavigationHelper.onHomeSelected(activity);
                break;
            case R.id.about:
                success = NavigationHelper.onAboutSelected(activity);
                break;
        }

        // Returns false for any other item id, which leaves the item for the caller to handle.
        return success;
    }

    private static final int[] ACTIVITY_CLASS_ARRAYS = {
            R.array.activity_000_classes,
    };
}
