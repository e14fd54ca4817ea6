package com.mivorio.dev667333.app664387;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements com.bumptech.glide.d.a {
    @Override
    public void a( GlideBuilder builder ) {
        // decode images as ARGB_8888.
		builder.g = ( DecodeFormat.PREFER_ARGB_8888 );
	}
}
