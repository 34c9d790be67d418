/*
 * Handles the profile button after loadAdsIfEnabled. When adsReady is true and interstitialShown
 * is false, it sets profilePending and defers through runAfterAd("profile"). In both other cases
 * it calls openMyProfile at once.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainProfileClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MainProfileClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadAdsIfEnabled();

        if (activity.adsReady) {
            if (!activity.interstitialShown) {
                activity.profilePending = true;
                activity.runAfterAd("profile");
            } else {
                activity.openMyProfile();
            }
        } else {
            activity.openMyProfile();
        }
    }
}
