package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.my): a media extractor of the ads SDK's player.
 */
public class my {
}
