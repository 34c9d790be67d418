package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.wm0): an extractor factory that makes none.
 */
public class wm0 {

    public static my[] e() {
        return new my[0];
    }
}
