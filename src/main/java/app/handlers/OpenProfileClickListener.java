/*
 * Dialog click handler that, for any button, plays the click sound, sets needsReload on the
 * activity and opens My_Profile_Activity. The flag is set before startActivity, so it is already
 * in place when the activity leaves the foreground.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class OpenProfileClickListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;

    public OpenProfileClickListener(Group_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<Group_Messages_List_Activity.Message2> messages = Group_Messages_List_Activity.messages;
        this.activity.playClickSound();
        this.activity.needsReload = true;
        this.activity.startActivity(new Intent(this.activity, My_Profile_Activity.class));
    }
}
