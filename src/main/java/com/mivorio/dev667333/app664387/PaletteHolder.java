/*
 * Wraps an android.support.v7.d.b instance in a Serializable holder. SerializedPaletteEncoder
 * writes it with ObjectOutputStream, and SerializedPaletteDecoder reads it back after checking
 * class names. A static table also maps a text key built from each Target's settings to that
 * Target. It covers the six standard Target constants and the eight CustomTargets entries.
 */
package com.mivorio.dev667333.app664387;

import android.support.v7.graphics.Target;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to serialize palettes for SerializedPaletteEncoder
 */
final class PaletteHolder implements Serializable {
    /**
     * Filled once in the static block. Two targets with identical settings would produce the same
     * key, and the later put would replace the earlier entry.
     */
    private static final Map<String, Target> keyMap =
            new HashMap<>();

    static {
        keyMap.put(keyFor(Target.VIBRANT), Target.VIBRANT);
        keyMap.put(keyFor(Target.LIGHT_VIBRANT), Target.LIGHT_VIBRANT);
        keyMap.put(keyFor(Target.DARK_VIBRANT), Target.DARK_VIBRANT);
        keyMap.put(keyFor(Target.MUTED), Target.MUTED);
        keyMap.put(keyFor(Target.DARK_MUTED), Target.DARK_MUTED);
        keyMap.put(keyFor(Target.LIGHT_MUTED), Target.LIGHT_MUTED);
        keyMap.put(keyFor(CustomTargets.FIRST), CustomTargets.FIRST);
        keyMap.put(keyFor(CustomTargets.SECOND), CustomTargets.SECOND);
        keyMap.put(keyFor(CustomTargets.THIRD), CustomTargets.THIRD);
        keyMap.put(keyFor(CustomTargets.FOURTH), CustomTargets.FOURTH);
        keyMap.put(keyFor(CustomTargets.FIFTH), CustomTargets.FIFTH);
        keyMap.put(keyFor(CustomTargets.SIXTH), CustomTargets.SIXTH);
        keyMap.put(keyFor(CustomTargets.SEVENTH), CustomTargets.SEVENTH);
        keyMap.put(keyFor(CustomTargets.EIGHTH), CustomTargets.EIGHTH);
    }

    /**
     * Builds ten underscore-separated fields in a fixed order: the exclusive flag, then the
     * population, lightness and saturation weights and the minimum, target and maximum lightness
     * and saturation.
     */
    private static String keyFor(Target target) {
        final StringBuilder builder = new StringBuilder();
        builder.append(target.isExclusive());
        builder.append("_").append(target.getPopulationWeight());
        builder.append("_").append(target.getLightnessWeight());
        builder.append("_").append(target.getMinimumLightness());
        builder.append("_").append(target.getTargetLightness());
        builder.append("_").append(target.getMaximumLightness());
        builder.append("_").append(target.getSaturationWeight());
        builder.append("_").append(target.getMinimumSaturation());
        builder.append("_").append(target.getTargetSaturation());
        builder.append("_").append(target.getMaximumSaturation());
        return builder.toString();
    }

    /**
     * Package-private so SerializedPaletteDecoder can read it straight after deserialization.
     */
    android.support.v7.d.b palette;

    public PaletteHolder(android.support.v7.d.b palette) {
        this.palette = palette;
    }
}
