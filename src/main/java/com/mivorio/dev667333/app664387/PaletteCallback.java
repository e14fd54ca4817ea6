/*
 * Declares one callback method that takes an android.support.v7.d.b instance named palette.
 */
package com.mivorio.dev667333.app664387;

public interface PaletteCallback {
    void onPaletteGenerated(android.support.v7.d.b palette);
}
