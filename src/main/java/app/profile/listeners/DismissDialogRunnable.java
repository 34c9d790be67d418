/*
 * Runnable that dismisses the ProgressDialog given at construction, and does nothing when that
 * dialog is null.
 */
package app.profile.listeners;

import android.app.ProgressDialog;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class DismissDialogRunnable implements Runnable {
    public final ProgressDialog dialog;
    public DismissDialogRunnable(ProgressDialog dialog) { this.dialog = dialog; }
    @Override
    public final void run() {
        int i = My_Profile_Activity.INITIAL_STATE;
        if (dialog != null) dialog.dismiss();
    }
}
