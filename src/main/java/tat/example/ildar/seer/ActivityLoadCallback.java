/*
 * Ad event callback tied to the main activity: each completion sends an ads-open request and
 * counts it, and a result with code 2 clears the banner request flag.
 */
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
      Main_Activity.AdsOpenRequest.send(activity.new AdsOpenRequest());
      activity.bannerClickCount += 1;
      // Equality rather than >=, so the banner is removed on the second completion only; later
      // completions leave it alone.
      if (activity.bannerClickCount == 2) {
         Main_Activity.removeBanner(activity);
      }
   }

   @Override
   public final void onResult(AdLoadResult adLoadResult) {
      if (adLoadResult.code == 2) {
         activity.bannerRequested = false;
      }
   }

   @Override
   public final void onStart() {
   }
}
