/*
 * Handles a two-item options dialog. Index 0 plays the click sound and starts deletion through
 * MessageDeleter. Index 1 blocks or unblocks the groupId given at construction, based on the
 * isBlocking flag captured when the listener was built.
 */
package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class GroupOptionsClickListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final String groupName;
    public final boolean isBlocking;
    public final String groupId;

    public GroupOptionsClickListener(String groupName, String groupId, Group_Messages_List_Activity activity, boolean isBlocking) {
        this.activity = activity;
        this.groupName = groupName;
        this.isBlocking = isBlocking;
        this.groupId = groupId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<Group_Messages_List_Activity.Message2> messages = Group_Messages_List_Activity.messages;
        if (which == 0) {
            this.activity.playClickSound();
            // When groupName contains the activity's baseUrl, only MessageDeleter is started.
            // Otherwise groupName is first stored as messageBaseUrl, and HiddenMessageDeleter is
            // started before MessageDeleter.
            if (this.groupName.contains(this.activity.baseUrl)) {
                Group_Messages_List_Activity.MessageDeleter.execute(this.activity.new MessageDeleter());
            } else {
                this.activity.messageBaseUrl = this.groupName;
                Group_Messages_List_Activity.HiddenMessageDeleter.execute(this.activity.new HiddenMessageDeleter());
                Group_Messages_List_Activity.MessageDeleter.execute(this.activity.new MessageDeleter());
            }
        } else if (which == 1) {
            // A true isBlocking unblocks and false blocks; this path plays no click sound.
            if (this.isBlocking) {
                this.activity.unblockUser(this.groupId);
            } else {
                this.activity.blockUser(this.groupId);
            }
        } else {
            this.activity.getClass();
        }
    }
}
