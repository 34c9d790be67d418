// Stands in for Yandex Mobile Ads' NativeBulkAdLoader: every load answers no fill
// (onAdsFailedToLoad, posted on the main looper).
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;

public final class NativeBulkAdLoader {
    private NativeBulkAdLoadListener listener;

    public NativeBulkAdLoader(Context context) {
    }

    public void setNativeBulkAdLoadListener(NativeBulkAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores configuration and count; onAdsLoaded never fires, unlike the library, which fetches
     * ads.
     */
    public void loadAds(NativeAdRequestConfiguration configuration, int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdsFailedToLoad(AdRequestError.noFill());
            }
        });
    }
}
