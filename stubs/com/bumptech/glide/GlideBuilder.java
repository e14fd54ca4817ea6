package com.bumptech.glide;

import com.bumptech.glide.load.DecodeFormat;

/**
 * GlideBuilder under the name the app uses: g is the format bitmaps are decoded in.
 */
public final class GlideBuilder {
    public DecodeFormat g;
}
