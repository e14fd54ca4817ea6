package com.bumptech.glide.load;

import com.bumptech.glide.load.b.l;

import java.io.IOException;

/**
 * ResourceDecoder under the name the app uses: a(source, width, height) decodes, a() is its id.
 */
public interface e<T, Z> {
    l<Z> a(T source, int width, int height) throws IOException;

    String a();
}
