/*
 * Handles the chat button after loadAdsIfEnabled. Without locationReady it only shows a toast, and
 * with locationReady but localizedLanguage false it does nothing more. Otherwise it logs
 * "open_chat_activity" and hides chatBadge. It then sets chatOpened and defers through
 * runAfterAd("chat") when adsReady is true and interstitialShown is false, or calls openGroupsList
 * directly.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class ChatButtonClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public ChatButtonClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadAdsIfEnabled();

        if (activity.locationReady) {
            if (activity.localizedLanguage) {
                activity.logAnalyticsEvent("open_chat_activity");
                activity.chatBadge.setVisibility(View.GONE);
                if (activity.adsReady) {
                    if (!activity.interstitialShown) {
                        activity.chatOpened = true;
                        activity.runAfterAd("chat");
                    } else {
                        activity.openGroupsList();
                    }
                } else {
                    activity.openGroupsList();
                }
            }
        } else {
            activity.showToastAsync(activity.getResources().getString(2131886762));
        }
    }

}
