// Stands in for Google Mobile Ads' RewardedAdLoadCallback.
package adcallbacks;

import admob.LoadError;

public abstract class AdLoadCallback {
    public void onAdFailedToLoad(LoadError loadAdError) {
    }

    public void onAdLoaded(Object loadedAd) {
    }
}
