package com.bumptech.glide.load;

/**
 * The bitmap format Glide decodes images in.
 */
public enum DecodeFormat {
    PREFER_ARGB_8888
}
