/*
 * Receives the result of an interstitial ad load for Main_Activity. On success, d stores the ad in
 * interstitialHolder, sets interstitialLoaded, attaches an InterstitialCloseCallback and logs
 * "inter_loaded". On failure, c clears the holder.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class InterstitialLoadCallback extends k2.b_2 {

    public final Main_Activity activity;

    public InterstitialLoadCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(b2.l_2 loadAdError) {
        Main_Activity mainActivity = this.activity;
        mainActivity.interstitialHolder = null;
        // Only an error whose field a equals 2 resets interstitialRequested; any other error
        // leaves that flag as it was.
        if (loadAdError.a == 2) {
            mainActivity.interstitialRequested = false;
        }
    }

    @Override
    public final void d(Object obj) {
        k2.a_2 ad = (k2.a_2) obj;
        Main_Activity mainActivity = this.activity;
        mainActivity.interstitialLoaded = true;
        mainActivity.interstitialHolder = ad;
        // The close callback receives this listener and so reaches the same activity.
        ad.c(new InterstitialCloseCallback(this));
        this.activity.logAnalyticsEvent("inter_loaded");
    }
}
