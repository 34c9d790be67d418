package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.b01): a bundleable creator that restores nothing.
 */
public class b01 extends zh {

    public static zh d(Bundle bundle) {
        return null;
    }
}
