package com.bumptech.glide.d;

import com.bumptech.glide.GlideBuilder;

/**
 * GlideModule under the name the app implements: a(builder) applies the module's options.
 */
public interface a {
    void a(GlideBuilder builder);
}
