/*
 * Click handler for the accept control of a terms dialog on another user's profile. With the
 * checkbox ticked, it closes the dialog and stores termsofuse = 1 in the activity's preferences.
 */
package app.profile.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import app.listeners.MarkerTypeDialogOrToastRunnable;

import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class TermsAcceptClickListener implements View.OnClickListener {
    public final Other_Profile_Activity activity;
    public final CheckBox checkBox;
    public final androidx.appcompat.app.AlertDialog dialog;
    public TermsAcceptClickListener(Other_Profile_Activity activity, CheckBox checkBox, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        int i = Other_Profile_Activity.INITIAL_STATE;
        final Other_Profile_Activity activity$this = activity;
        // getClass() throws NullPointerException here if no activity was supplied.
        activity$this.getClass();
        // Acceptance needs the box ticked. Otherwise the dialog stays open, and a string resource
        // goes to MarkerTypeDialogOrToastRunnable on the UI thread.
        if (checkBox.isChecked()) {
            dialog.dismiss();
            SharedPreferences prefs2 = activity$this.prefs;
            android.content.SharedPreferences.Editor editor = prefs2.edit();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.putInt("termsofuse", 1);
            editor.apply();
        } else {
            String enableToBlockUsers = activity$this.getResources().getString(2131886768);
            activity$this.runOnUiThread(new MarkerTypeDialogOrToastRunnable(activity$this, 3, enableToBlockUsers));
        }
    }
}
