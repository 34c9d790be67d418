package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.z9): the analytics listener of the ads SDK's
 * player, with its event time.
 */
public interface z9 {

    class a_2 {
    }
}
