package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.ve): e() hands a value to its owner and does
 * nothing with it.
 */
public class ve {

    public static void e(ve owner, a3_2 value) {
    }
}
