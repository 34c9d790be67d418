/*
 * Click handler for the terms-of-use dialog on the messages screen. With the box checked it closes
 * the dialog, opens message creation and saves termsofuse = 1 in the activity's preferences.
 * Otherwise it shows the not-checked error and leaves the dialog open.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class TermsAcceptClickListener2 implements View.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final CheckBox termsCheckBox;
    public final AlertDialog dialog;

    public TermsAcceptClickListener2(Group_Messages_List_Activity activity, CheckBox termsCheckBox, AlertDialog dialog) {
        this.activity = activity;
        this.termsCheckBox = termsCheckBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.termsCheckBox.isChecked()) {
            this.dialog.dismiss();
            this.activity.openCreateMessage();
            // apply saves the preference in the background, so the click does not wait for the
            // write to finish.
            SharedPreferences.Editor editor = this.activity.prefs.edit();
            editor.putInt("termsofuse", 1);
            editor.apply();
        } else {
            this.activity.showErrorMessage(this.activity.getResources().getString(R.string.Text_YouDidntCheckBox));
        }
    }
}
