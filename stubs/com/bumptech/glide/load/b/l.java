package com.bumptech.glide.load.b;

/**
 * Resource under the name the app uses: a() gives the held object, c() recycles it.
 */
public interface l<Z> {
    Z a();

    void c();
}
