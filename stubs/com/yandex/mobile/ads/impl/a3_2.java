package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.a3_2): a value type passed to ve.e.
 */
public class a3_2 {
}
