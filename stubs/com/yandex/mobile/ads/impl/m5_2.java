package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.m5_2): a value type passed to gg.b.
 */
public class m5_2 {
}
