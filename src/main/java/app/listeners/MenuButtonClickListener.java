/*
 * Handles the menu button after loadAdsIfEnabled. With adsReady true and interstitialShown false,
 * it sets menuOpened and defers through runAfterAd("menu"); otherwise it calls openMenu at once.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MenuButtonClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MenuButtonClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadAdsIfEnabled();

        if (activity.adsReady) {
            if (!activity.interstitialShown) {
                activity.menuOpened = true;
                activity.runAfterAd("menu");
            } else {
                activity.openMenu();
            }
        } else {
            activity.openMenu();
        }
    }
}
