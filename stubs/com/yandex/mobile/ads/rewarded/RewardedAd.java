// Stands in for Yandex Mobile Ads' RewardedAd (never made: every load answers no fill, so no
// reward is ever granted).
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

public interface RewardedAd {
    void setAdEventListener(RewardedAdEventListener listener);

    void show(Activity activity);
}
