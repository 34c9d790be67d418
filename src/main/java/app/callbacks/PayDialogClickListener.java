/*
 * Handles the pay button of the locked-tab dialog in the city messages screen: it plays the click
 * sound, cancels the dialog, returns to the first tab, clears refreshing and launches
 * Pay_Activity.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;

public final class PayDialogClickListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;

    public PayDialogClickListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        City_Messages_List_Activity activity = this.activity;
        ArrayList arrayList = City_Messages_List_Activity.messages;
        activity.playClickSound();
        dialogInterface.cancel();
        activity.tabLayout.selectTab(activity.firstTab, true);
        activity.refreshing = false;
        Intent intent = new Intent(activity, Pay_Activity.class);
        // Launching through intentActivityResultLauncher rather than startActivity delivers
        // Pay_Activity's result to that launcher's registered callback.
        activity.intentActivityResultLauncher.launch(intent);
    }
}
