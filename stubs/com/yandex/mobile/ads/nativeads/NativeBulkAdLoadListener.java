// Stands in for Yandex Mobile Ads' NativeBulkAdLoadListener.
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.AdRequestError;

import java.util.List;

public interface NativeBulkAdLoadListener {
    void onAdsLoaded(List<NativeAd> ads);

    void onAdsFailedToLoad(AdRequestError adRequestError);
}
