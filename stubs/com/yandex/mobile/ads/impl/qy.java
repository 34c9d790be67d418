package com.yandex.mobile.ads.impl;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.qy): a factory of media extractors.
 */
public interface qy {

    my[] a();

    my[] a(Uri uri, Map headers);
}
