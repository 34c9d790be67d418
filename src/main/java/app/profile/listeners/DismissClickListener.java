/*
 * Dialog button handler that just cancels its dialog, which runs any cancel listener attached to
 * it.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override public final void onClick(DialogInterface dialog, int which) {
        int i = My_Profile_Activity.INITIAL_STATE;
        dialog.cancel();
    }
}
