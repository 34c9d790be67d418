/*
 * Stores a loaded interstitial ad on the main activity, marks it loaded and attaches the event
 * listener that reacts to its display. A load failure with code 3 clears the activity's request
 * flag.
 */
package tat.example.ildar.seer;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

public final class InterstitialLoadListener implements InterstitialAdLoadListener {

   public final Main_Activity activity;

   public InterstitialLoadListener(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdFailedToLoad(AdRequestError adRequestError) {
      // Other failure codes leave interstitialRequested as it was.
      if (adRequestError.getCode() == 3) {
         activity.interstitialRequested = false;
      }
   }

   @Override
   public final void onAdLoaded(InterstitialAd interstitialAd) {
      activity.interstitialAd = interstitialAd;
      activity.interstitialLoaded = true;
      interstitialAd.setAdEventListener(new InterstitialEventListener(this));
   }
}
