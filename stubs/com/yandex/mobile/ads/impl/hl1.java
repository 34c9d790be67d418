package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.hl1): bundleable creators that restore nothing.
 */
public class hl1 extends zh {

    public static zh b(Bundle bundle) {
        return null;
    }

    public static class a_2 {
        public static zh b(Bundle bundle) {
            return null;
        }
    }
}
