package com.yandex.mobile.ads.impl;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.B5_2): the default of the extractor factory's
 * uri overload, which ignores the uri and headers.
 */
public class B5_2 {

    public static my[] a(qy factory, Uri uri, Map headers) {
        return factory.a();
    }
}
