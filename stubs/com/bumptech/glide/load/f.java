package com.bumptech.glide.load;

import com.bumptech.glide.load.b.l;

/**
 * ResourceEncoder under the name the app uses: an Encoder of a resource's object.
 */
public interface f<T> extends Encoder<l<T>> {
}
