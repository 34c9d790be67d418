/*
 * Dialog button handler that plays the main activity's click sound, calls loadUserInfo with
 * "likeapp" and false, and cancels the dialog; type 0 of DialogActionListener2 passes true
 * instead.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class LikeAppDeclineListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public LikeAppDeclineListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int none = Main_Activity.NONE;
        activity.playClickSound();
        activity.loadUserInfo("likeapp", false);
        dialog.cancel();
    }
}
