/*
 * Dialog click handler whose onClick takes no action, whatever dialog or button index it receives.
 */
package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList commentItems = Group_Comments_List_Activity.commentItems;
    }
}
