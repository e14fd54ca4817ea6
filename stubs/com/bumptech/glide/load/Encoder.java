package com.bumptech.glide.load;

import java.io.OutputStream;

/**
 * Encoder: a(data, stream) writes the data, a() is its id.
 */
public interface Encoder<T> {
    boolean a(T data, OutputStream stream);

    String a();
}
