/*
 * Routes a two-item group menu, playing the click sound first. Index 0 opens Group_Change_Activity
 * and index 1 opens Group_HashTags_List_Activity. Each gets the activity's server and the groupId
 * given at construction. Any other index does nothing.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class GroupMenuClickListener implements DialogInterface.OnClickListener {
    public final String groupId;
    public final Group_Messages_List_Activity activity;

    public GroupMenuClickListener(Group_Messages_List_Activity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<Group_Messages_List_Activity.Message2> messages = Group_Messages_List_Activity.messages;
        if (which == 0) {
            this.activity.playClickSound();
            // Only the edit path sets needsRefresh; the hashtag path leaves it as it was.
            this.activity.needsRefresh = true;
            Intent changeIntent = new Intent(this.activity, Group_Change_Activity.class);
            changeIntent.putExtra("server", this.activity.server);
            changeIntent.putExtra("groupid", this.groupId);
            this.activity.startActivity(changeIntent);
        } else if (which == 1) {
            this.activity.playClickSound();
            Intent hashTagsIntent = new Intent(this.activity, Group_HashTags_List_Activity.class);
            hashTagsIntent.putExtra("server", this.activity.server);
            hashTagsIntent.putExtra("groupid", this.groupId);
            // Coordinates go out as strings via String.valueOf, e.g. 55.79 becomes "55.79", while
            // control goes out as the int 1, so the receiver must read each extra with the
            // matching type.
            hashTagsIntent.putExtra("lat", String.valueOf(this.activity.latitude));
            hashTagsIntent.putExtra("lon", String.valueOf(this.activity.longitude));
            hashTagsIntent.putExtra("control", 1);
            this.activity.startActivity(hashTagsIntent);
        } else {
            this.activity.getClass();
        }
    }
}
