/*
 * Opens the message list of a tapped group. It plays a click sound, sets the owner's needsReload
 * flag and starts Group_Messages_List_Activity. The server type, the group id and the owner's
 * latitude and longitude are sent as extras.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class OpenMessagesClickListener implements android.view.View.OnClickListener {
    public final Groups_List_Activity.GroupListAdapter parent;
    public final Groups_List_Activity.GroupItem item;

    public OpenMessagesClickListener(Groups_List_Activity.GroupListAdapter parent,
                                     Groups_List_Activity.GroupItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.parent.getClass();
        ArrayList groupList = Groups_List_Activity.groupList;
        Groups_List_Activity activity = parent.owner;
        activity.playClickSound();
        // The flag is set before startActivity, so it is already true when this screen comes back
        // to the front.
        activity.needsReload = true;
        String groupId = item.id;
        Intent intent = new Intent(activity, Group_Messages_List_Activity.class);
        intent.putExtra("server", activity.serverType);
        intent.putExtra("groupid", groupId);
        // Both coordinates go through String.valueOf, so the receiver gets them as text, not as
        // numeric extras.
        intent.putExtra("lat", String.valueOf(activity.latitude));
        intent.putExtra("lon", String.valueOf(activity.longitude));
        activity.startActivity(intent);
    }
}
