package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.ve): e() hands a value to its owner and f()
 * notifies it; neither does anything.
 */
public class ve {

    public static void e(ve owner, a3_2 value) {
    }

    public static void f(ve owner) {
    }
}
