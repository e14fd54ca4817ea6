/*
 * Glide module that, before the Glide instance is built, sets the decode format to prefer full
 * ARGB_8888 over lower-memory formats; it registers no extra components.
 */
package com.mivorio.dev667333.app664387;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions( Context context, GlideBuilder builder ) {
        // decode images as ARGB_8888.
		builder.setDecodeFormat( DecodeFormat.PREFER_ARGB_8888 );
	}

    @Override
    public void registerComponents( Context context, Glide glide ) {
    }
}
