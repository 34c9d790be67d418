package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.zs): g() compares two ints and orders neither first.
 */
public class zs {

    public static int g(int first, int second) {
        return 0;
    }
}
