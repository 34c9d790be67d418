/*
 * Handles a click in the terms dialog of the city messages screen: it closes the dialog, raises
 * update_messages and opens the terms of use screen.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class TermsAcceptClickListener implements View.OnClickListener {
    public final City_Messages_List_Activity activity;
    public final AlertDialog dialog;

    public TermsAcceptClickListener(City_Messages_List_Activity activity, AlertDialog dialogC2) {
        this.activity = activity;
        this.dialog = dialogC2;
    }

    @Override
    public final void onClick(View view) {
        City_Messages_List_Activity activity = this.activity;
        AlertDialog dialogC2 = this.dialog;
        ArrayList arrayList = City_Messages_List_Activity.messages;
        activity.getClass();
        dialogC2.dismiss();
        // update_messages is set before leaving, so it is already true when the activity is shown
        // again.
        activity.update_messages = true;
        activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
    }
}
