/*
 * Receives the result of loading a rewarded ad for the city messages screen. A loaded ad is stored
 * on the activity as mRewardedAd and given an event listener in which only the reward event acts.
 * That event grants the same unlocks as RewardGrantTask, driven by the activity's isLoaded and
 * isChecked flags and timestamped in its preferences.
 */
package app.callbacks;

import android.widget.Toast;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class RewardedAdLoader2 implements RewardedAdLoadListener {
    public final City_Messages_List_Activity activity;

    public RewardedAdLoader2(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        // Storing the ad is what makes it available to the activity; its listener is attached in
        // the same callback.
        this.activity.mRewardedAd = rewardedAd;
        // Click, dismiss, failed-show, impression and shown events are ignored; only onRewarded
        // changes state.
        rewardedAd.setAdEventListener(new RewardedAdEventListener() {
            @Override
            public final void onAdClicked() {
            }

            @Override
            public final void onAdDismissed() {
            }

            @Override
            public final void onAdFailedToShow(AdError adError) {
            }

            @Override
            public final void onAdImpression(ImpressionData impressionData) {
            }

            @Override
            public final void onAdShown() {
            }

            @Override
            public final void onRewarded(Reward reward) {
                Toast.makeText(RewardedAdLoader2.this.activity, RewardedAdLoader2.this.activity.getResources().getString(2131886300), 0).show();
                // isLoaded marks a pending paid filter unlock and is cleared once granted, so one
                // reward unlocks it once; expiredMilliseconds receives the moment of the reward.
                if (RewardedAdLoader2.this.activity.isLoaded) {
                    RewardedAdLoader2.this.activity.paidUser = true;
                    RewardedAdLoader2.this.activity.preferences.edit().putLong("expiredMilliseconds", System.currentTimeMillis()).apply();
                    RewardedAdLoader2.this.activity.isLoaded = false;
                }
                // isChecked stays set after the grant, so every later reward from this listener
                // sets verified again and rewrites expiredVIPMilliseconds.
                if (RewardedAdLoader2.this.activity.isChecked) {
                    RewardedAdLoader2.this.activity.verified = true;
                    RewardedAdLoader2.this.activity.preferences.edit().putLong("expiredVIPMilliseconds", System.currentTimeMillis()).apply();
                    RewardedAdLoader2.this.activity.isLoaded = false;
                }
            }
        });
    }
}
