/*
 * Dialog button handler that calls loadAdsIfEnabled on Main_Activity and then cancels the dialog;
 * unlike dismiss, cancel also fires any OnCancelListener set on that dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public CancelDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.loadAdsIfEnabled();
        dialog.cancel();
    }

}
