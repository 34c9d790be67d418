package com.yandex.mobile.ads.impl;

import android.content.Context;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.km0): b() starts a load that never answers.
 */
public class km0 {

    public static void b(km0 loader, Context context, fo listener) {
    }
}
