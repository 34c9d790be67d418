package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.i_2): an extractor factory that makes none.
 */
public class i_2 {

    public static my[] b() {
        return new my[0];
    }
}
