/*
 * Plays the owning activity's click sound, then cancels the dialog, for any button index. It
 * starts no reload of its own.
 */
package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class DismissAndRefreshListener implements android.content.DialogInterface.OnClickListener {
    public final tat.example.ildar.seer.groups.Group_HashTags_List_Activity activity;

    public DismissAndRefreshListener(Group_HashTags_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList list = Group_HashTags_List_Activity.hashTags;
        activity.playClickSound();
        dialogInterface.cancel();
    }
}
