package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.ke0): the listener set of the ads SDK's player,
 * with its event interface.
 */
public class ke0 {

    public interface a_2 {
        void invoke(Object listener);
    }
}
