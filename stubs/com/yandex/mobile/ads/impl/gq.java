package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.gq): a bundleable creator that restores nothing.
 */
public class gq extends zh {

    public static zh b(Bundle bundle) {
        return null;
    }
}
