package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.gg): b() hands a value to its owner and does
 * nothing with it.
 */
public class gg {

    public static void b(gg owner, m5_2 value) {
    }
}
