/*
 * Reacts to a shown interstitial ad by updating the main activity, reached through the load
 * listener. Showing marks the ad visible, hides the progress dialog and records the show count and
 * time. Dismissal clears the visible flag and opens whichever screens were deferred.
 */
package tat.example.ildar.seer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

public final class InterstitialEventListener implements InterstitialAdEventListener {

   public final InterstitialLoadListener loadListener;

   public InterstitialEventListener(InterstitialLoadListener loader) {
      this.loadListener = loader;
   }

   @Override
   public final void onAdClicked() {
   }

   @Override
   public final void onAdDismissed() {
      Main_Activity activity = loadListener.activity;
      activity.adShowing = false;

      // Each deferred flag is checked on its own, so several set together open their screens in
      // this order: groups list, menu, pay screen, profile, then the pending message. Each flag is
      // cleared after its screen opens.
      if (activity.chatOpened) {
         activity.openGroupsList();
         loadListener.activity.chatOpened = false;
      }

      if (activity.menuOpened) {
         activity.openMenu();
         loadListener.activity.menuOpened = false;
      }

      if (activity.medalPending) {
         activity.openPayScreen();
         loadListener.activity.medalPending = false;
      }

      if (activity.profilePending) {
         activity.openMyProfile();
         loadListener.activity.profilePending = false;
      }

      if (activity.toastAfterAd) {
         activity.showPendingMessage();
         loadListener.activity.toastAfterAd = false;
      }
   }

   @Override
   public final void onAdFailedToShow(AdError adError) {
   }

   @Override
   public final void onAdImpression(ImpressionData impressionData) {
   }

   @Override
   public final void onAdShown() {
      Main_Activity activity = loadListener.activity;
      activity.adShowing = true;

      if (activity.progressDialog.isShowing()) {
         activity.progressDialog.dismiss();
      }

      activity.interstitialShown = true;
      // The counter and the time stamp live on the activity; the time is wall-clock milliseconds
      // from System.currentTimeMillis.
      activity.interstitialCount = activity.interstitialCount + 1;
      activity.interstitialTime = System.currentTimeMillis();

      FirebaseAnalytics analytics = activity.analytics;
      // Reporting is skipped when the activity has no analytics instance.
      if (analytics != null) {
         analytics.a(activity.analyticsParams, "inter_opened");
      }
   }
}
