package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.jh1): a bundleable creator that restores nothing.
 */
public class jh1 extends zh {

    public static zh d(Bundle bundle) {
        return null;
    }
}
