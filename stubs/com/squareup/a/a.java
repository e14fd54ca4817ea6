package com.squareup.a;

/**
 * Stand-in for an outside library's entry point that the application keeps: a constant instance.
 */
public final class a {
    public static final a a = new a();

    private a() {
    }
}
