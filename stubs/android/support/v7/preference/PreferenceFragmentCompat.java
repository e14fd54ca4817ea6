package android.support.v7.preference;

import android.app.Fragment;

/**
 * Stand-in for the support library's PreferenceFragmentCompat, whose abstract
 * onCreatePreferences the app's preference base does not implement: a plain framework Fragment.
 */
public class PreferenceFragmentCompat extends Fragment {
}
