/*
 * Click handler that closes the dialog, sets pendingTermsCheck on the profile activity and opens
 * Terms_Of_Use_Activity.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class TermsClickListener implements View.OnClickListener {
    public final Other_Profile_Activity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public TermsClickListener(Other_Profile_Activity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        int i = Other_Profile_Activity.INITIAL_STATE;
        final Other_Profile_Activity activity$this = activity;
        activity$this.getClass();
        dialog.dismiss();
        // The flag is set before startActivity, so it is already true when this activity next runs
        // its own checks after the terms screen.
        activity$this.pendingTermsCheck = true;
        activity$this.startActivity(new Intent(activity$this, Terms_Of_Use_Activity.class));
    }
}
