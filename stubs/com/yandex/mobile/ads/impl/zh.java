package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.zh): the ads SDK's bundled copy of a bundleable
 * value, with its from-bundle creator interface.
 */
public class zh {

    public interface a_2 {
        zh fromBundle_2(Bundle bundle);
    }
}
