/*
 * Dialog button handler for Support_Activity that plays the click sound and then cancels the
 * dialog, with no message sent and no state changed.
 */
package app.menu.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.menu.Support_Activity;

public final class SupportDismissClickListener implements DialogInterface.OnClickListener {
    public final Support_Activity activity;

    public SupportDismissClickListener(Support_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.playClickSound();
        dialogInterface.cancel();
    }
}
