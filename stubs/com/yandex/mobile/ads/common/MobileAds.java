// Stands in for Yandex Mobile Ads' MobileAds: initialisation completes at once (posted on the main
// looper); no ad is ever served.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
        // Context is ignored; no SDK setup happens before the callback.
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
