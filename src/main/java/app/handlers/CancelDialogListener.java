/*
 * Cancels the dialog whose button was pressed, whatever the button index; it keeps no state, so
 * one instance can serve any dialog.
 */
package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList list = Group_HashTags_List_Activity.hashTags;
        dialogInterface.cancel();
    }
}
