package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.b.l;

/**
 * SimpleResource under the name the app uses: holds an object that needs no recycling.
 */
public class c_2<T> implements l<T> {
    private final T data;

    public c_2(T data) {
        this.data = data;
    }

    @Override
    public T a() {
        return data;
    }

    @Override
    public void c() {
    }
}
