/*
 * Dialog button handler for the messages list activity. It plays a click sound, clears
 * dialogShown, sets isLoaded, shows a rewarded ad and then cancels the dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;

    public CancelDialogListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        City_Messages_List_Activity activity = this.activity;
        activity.playClickSound();
        activity.dialogShown = false;
        activity.isLoaded = true;
        activity.showRewardedAd();
        dialog.cancel();
    }
}
