/*
 * Dialog button handler that cancels the dialog for any button, which also fires the dialog's
 * cancel listener if one is set.
 */
package app.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.Cities_List_Activity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList arrayList = Cities_List_Activity.cityItems;
        dialogInterface.cancel();
    }
}
