package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.bb0): d() hands a string to its owner and does
 * nothing with it.
 */
public class bb0 {

    public static void d(bb0 owner, String value) {
    }
}
