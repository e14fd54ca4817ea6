/*
 * Preference fragment built on PreferenceFragmentCompat, adding no behavior of its own.
 */
package com.mivorio.dev667333.app664387;

import android.support.v7.preference.PreferenceFragmentCompat;

public class MivorioPreferencesFragment extends PreferenceFragmentCompat
{
}
