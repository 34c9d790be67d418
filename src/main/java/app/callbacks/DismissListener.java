/*
 * Clears the messages list activity's dialogShown flag whenever the dialog is cancelled, including
 * by back press or by a dialog.cancel() call.
 */
package app.callbacks;

import android.content.DialogInterface;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class DismissListener implements DialogInterface.OnCancelListener {
    public final City_Messages_List_Activity activity;

    public DismissListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.dialogShown = false;
    }
}
