/*
 * Runs when a dialog appears. After a one-second pause, a flag on the activity chooses between
 * interstitialAd and interstitialHolder, and the chosen ad is shown if it is present. If it is
 * null, a showing progressDialog is dismissed and performAction is called with the stored message
 * instead.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class ShowAdListener implements DialogInterface.OnShowListener {

    public final Main_Activity activity;
    public final String message;

    public ShowAdListener(Main_Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        final Main_Activity activity = this.activity;
        // The sleep blocks the calling thread for 1000 ms; if interrupted, the interrupt flag is
        // restored and the method carries on.
        try { Thread.sleep(1000); } catch (InterruptedException ignored) { Thread.currentThread().interrupt(); }
        if (activity.useYandexAds) {
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            } else {
                if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
                activity.performAction(message);
            }
        } else {
            if (activity.interstitialHolder != null) {
                activity.interstitialHolder.e(activity);
            } else {
                if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
                activity.performAction(message);
            }
        }
    }
}
