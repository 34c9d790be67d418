package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.l_2): an extractor factory that makes none.
 */
public class l_2 {

    public static my[] b() {
        return new my[0];
    }
}
