package com.mivorio.dev667333.app664387;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to serialize palettes for SerializedPaletteEncoder
 */
final class PaletteHolder implements Serializable {
    /**
     * This map is static, so it is not part of the serialized form; only palette is written.
     */
    private static final Map<String, android.support.v7.d.c> keyMap =
            new HashMap<>();

    static {
        keyMap.put(keyFor(android.support.v7.d.c.b), android.support.v7.d.c.b);
        keyMap.put(keyFor(android.support.v7.d.c.a), android.support.v7.d.c.a);
        keyMap.put(keyFor(android.support.v7.d.c.c), android.support.v7.d.c.c);
        keyMap.put(keyFor(android.support.v7.d.c.e), android.support.v7.d.c.e);
        keyMap.put(keyFor(android.support.v7.d.c.f), android.support.v7.d.c.f);
        keyMap.put(keyFor(android.support.v7.d.c.d), android.support.v7.d.c.d);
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
     * Joins ten target values with underscores in a fixed order, so reordering them changes every
     * key. Targets with equal values share a key, and the later put wins.
     */
    private static String keyFor(android.support.v7.d.c color) {
        final StringBuilder builder = new StringBuilder();
        builder.append(color.j);
        builder.append("_").append(color.i[2]);
        builder.append("_").append(color.i[1]);
        builder.append("_").append(color.h[0]);
        builder.append("_").append(color.h[1]);
        builder.append("_").append(color.h[2]);
        builder.append("_").append(color.i[0]);
        builder.append("_").append(color.g[0]);
        builder.append("_").append(color.g[1]);
        builder.append("_").append(color.g[2]);
        return builder.toString();
    }

    /**
     * Package-private so that SerializedPaletteDecoder can read it after deserializing.
     */
    android.support.v7.d.b palette;

    public PaletteHolder(android.support.v7.d.b palette) {
        this.palette = palette;
    }
}
