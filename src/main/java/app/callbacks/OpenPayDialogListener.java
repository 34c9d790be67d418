/*
 * Dialog button handler on the messages screen. It plays a click sound, cancels the dialog, clears
 * dialogShown and opens Pay_Activity through the activity's result launcher, so the activity
 * receives a result when that screen closes.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;

public final class OpenPayDialogListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;

    public OpenPayDialogListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        City_Messages_List_Activity activity = this.activity;
        activity.playClickSound();
        dialog.cancel();
        activity.dialogShown = false;
        Intent intent = new Intent(activity, Pay_Activity.class);
        activity.intentActivityResultLauncher.launch(intent);
    }
}
