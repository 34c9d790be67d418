/*
 * Dialog button handler that plays the main activity's click sound and cancels the dialog, without
 * checking whether the activity is finishing.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public DismissDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int none = Main_Activity.NONE;
        activity.playClickSound();
        dialog.cancel();
    }
}
