/*
 * Dialog button handler that plays the profile screen's click sound and then cancels the dialog.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final My_Profile_Activity activity;
    public CancelClickListener(My_Profile_Activity activity) { this.activity = activity; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = My_Profile_Activity.INITIAL_STATE;
        activity.playClickSound();
        // Cancelling, rather than dismissing, also runs any OnCancelListener set on the dialog.
        dialog.cancel();
    }
}
