/*
 * Handles a dialog button by loading ads if enabled and reloading user info with the
 * "likeappsuccessful" tag and false. It then cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class LikeAppDialogListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public LikeAppDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Main_Activity a = activity;
        a.loadAdsIfEnabled();
        a.loadUserInfo("likeappsuccessful", false);
        dialog.cancel();
    }
}
