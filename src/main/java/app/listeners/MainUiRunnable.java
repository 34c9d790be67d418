/*
 * Shows the offline dialog on the map screen at most once. run ignores kind and returns when the
 * activity is finishing or dialogShown is already set. Otherwise it builds an alert whose title,
 * message and single positive button come from string resources.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 0: the map screen starts without a connection (MultiTaskRunnable kind 0). Once per screen
 * (dialogShown) a dialog says so; its button opens the network settings while still offline
 * (NetworkSettingsDialogListener kind 0) and closes once connected.
 */
public final class MainUiRunnable implements Runnable {
    public final int kind;
    public final Main_Activity activity;

    public MainUiRunnable(int kind, Main_Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Main_Activity activity = this.activity;
        if (activity.isFinishing() || activity.dialogShown) {
            return;
        }
        // The flag is set before the dialog is shown, so a second posted run returns early even
        // while this dialog is still open.
        activity.dialogShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(2131886660);
        builder.setMessage(2131886521);
        builder.setPositiveButton(2131886536, new NetworkSettingsDialogListener(activity, 0));
        builder.create().show();
    }
}
