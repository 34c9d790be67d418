package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.rr): analytics event deliveries; they deliver
 * nothing.
 */
public class rr {

    public static void s(z9.a_2 eventTime, z9 listener) {
    }

    public static void e0(z9.a_2 eventTime, z9 listener) {
    }
}
