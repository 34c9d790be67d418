/*
 * Handles a dialog button on Main_Activity. Unless the activity is finishing, it calls
 * loadAdsIfEnabled and loadUserInfo("tellfriends", true), starts a new thread running
 * ActivityLoadRunnable kind 0, and cancels the dialog. While the activity is finishing nothing
 * runs, and the dialog is left open.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class TellFriendsDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public TellFriendsDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!activity.isFinishing()) {
            activity.loadAdsIfEnabled();
            activity.loadUserInfo("tellfriends", true);
            Thread thread = new Thread(new ActivityLoadRunnable(0, activity));
            thread.start();
            dialog.cancel();
        }
    }

}
