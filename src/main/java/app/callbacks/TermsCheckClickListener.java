/*
 * Confirms the terms dialog of the city messages screen. With the box ticked, it closes the
 * dialog, goes on to create the message and saves termsofuse as 1. Otherwise it shows a toast and
 * leaves the dialog open.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class TermsCheckClickListener implements View.OnClickListener {
    public final City_Messages_List_Activity activity;
    public final CheckBox termsCheckBox;
    public final AlertDialog dialog;

    public TermsCheckClickListener(City_Messages_List_Activity activity, CheckBox checkBox, AlertDialog dialogC2) {
        this.activity = activity;
        this.termsCheckBox = checkBox;
        this.dialog = dialogC2;
    }

    @Override
    public final void onClick(View view) {
        City_Messages_List_Activity activity = this.activity;
        ArrayList arrayList = City_Messages_List_Activity.messages;
        activity.getClass();
        // The box is read at click time, so ticking it and pressing again works without reopening
        // the dialog.
        if (this.termsCheckBox.isChecked()) {
            this.dialog.dismiss();
            activity.createMessage();
            // The flag is written after createMessage is called; apply updates it in memory at
            // once and writes to disk in the background.
            SharedPreferences.Editor edit = activity.preferences.edit();
            edit.putInt("termsofuse", 1);
            edit.apply();
            return;
        }
        activity.showToast(activity.getResources().getString(2131886768));
    }
}
