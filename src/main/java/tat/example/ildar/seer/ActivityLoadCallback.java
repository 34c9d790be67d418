package tat.example.ildar.seer;

import adevents.AdEventCallback;
import adevents.AdLoadResult;

public final class ActivityLoadCallback extends AdEventCallback {

   public final Main_Activity activity;

   public ActivityLoadCallback(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onComplete() {
      Main_Activity.AdsOpenRequest.sendAdsOpen(activity.new AdsOpenRequest());
      // The banner is hidden only when the count reaches exactly 2; later calls do not hide it
      // again.
      activity.adClickCount += 1;
      if (activity.adClickCount == 2) {
         Main_Activity.hideBannerAd(activity);
      }
   }

   @Override
   public final void onResult(AdLoadResult adLoadResult) {
      // Only result code 2 clears adLoading.
      if (adLoadResult.code == 2) {
         activity.adLoading = false;
      }
   }

   @Override
   public final void onStart() {
   }
}
