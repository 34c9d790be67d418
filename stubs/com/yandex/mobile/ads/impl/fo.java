package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.fo): the listener of a km0 load.
 */
public class fo {
}
