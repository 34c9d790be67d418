/*
 * Dialog button handler that first runs Main_Activity.loadAdsIfEnabled and then cancels the
 * dialog, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class MainDismissDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public MainDismissDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.loadAdsIfEnabled();
        dialog.cancel();
    }
}
