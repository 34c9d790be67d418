/*
 * Click handler for one message row. It hands the adapter's activity, the message's userId as text
 * and its senderType to Group_Messages_List_Activity.openProfileWithSound.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Opens the profile of the message's user when the item is clicked.
 */
public final class MessageItemClickListener implements android.view.View.OnClickListener {
    public final Group_Messages_List_Activity.MessageAdapter holder;
    /**
     * Captured at construction, so a click always uses this message, not whatever the view shows
     * later.
     */
    public final Group_Messages_List_Activity.Message2 item;

    public MessageItemClickListener(Group_Messages_List_Activity.MessageAdapter holder,
                                     Group_Messages_List_Activity.Message2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        Group_Messages_List_Activity.Message2 item = this.item;
        Group_Messages_List_Activity.openProfileWithSound(
                holder.activity, String.valueOf(item.userId), item.senderType);
    }
}
