// Stands in for Yandex Mobile Ads' InterstitialAd (never made: every load answers no fill).
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public interface InterstitialAd {
    void setAdEventListener(InterstitialAdEventListener listener);

    void show(Activity activity);
}
