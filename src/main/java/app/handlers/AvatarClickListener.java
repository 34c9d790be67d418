/*
 * Click handler for the avatar in a group header. On tap it takes the activity from the adapter it
 * was built with and plays the click sound. It then opens the profile for the item's avatarName
 * through the static openProfile.
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class AvatarClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.GroupInfoAdapter holderListener;
    public final Group_Messages_List_Activity.GroupInfo item;

    public AvatarClickListener(Group_Messages_List_Activity.GroupInfoAdapter holderListener, Group_Messages_List_Activity.GroupInfo item) {
        this.holderListener = holderListener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<Group_Messages_List_Activity.Message2> messages = Group_Messages_List_Activity.messages;
        Group_Messages_List_Activity activity = holderListener.activity;
        activity.playClickSound();
        Group_Messages_List_Activity.openProfile(activity, item.avatarName);
    }
}
