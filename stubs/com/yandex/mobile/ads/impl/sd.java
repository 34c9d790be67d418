package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.sd): h() reports a load error to its owner and
 * does nothing with it.
 */
public class sd {

    public static class a_2 {
        public static void h(a_2 owner, Exception error) {
        }
    }
}
