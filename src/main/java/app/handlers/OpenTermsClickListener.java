/*
 * Dismisses the given dialog, sets termsCheckPending on the messages activity and opens the terms
 * of use screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class OpenTermsClickListener implements android.view.View.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public OpenTermsClickListener(Group_Messages_List_Activity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<Group_Messages_List_Activity.Message2> list = Group_Messages_List_Activity.messages;
        Group_Messages_List_Activity activity = this.activity;
        activity.getClass();
        dialog.dismiss();
        // The flag is set before the terms screen starts, so it is already true by the time the
        // messages activity is shown again.
        activity.termsCheckPending = true;
        activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
    }
}
