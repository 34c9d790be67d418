/*
 * Same behavior as MessageItemClickListener: a click passes the adapter's activity, the message's
 * userId converted by String.valueOf and its senderType to openProfileWithSound.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Opens the profile of the message's user when the item is tapped.
 */
public final class MessageItemTapListener implements android.view.View.OnClickListener {
    public final Group_Messages_List_Activity.MessageAdapter holder;
    public final Group_Messages_List_Activity.Message2 item;

    public MessageItemTapListener(Group_Messages_List_Activity.MessageAdapter holder,
                                  Group_Messages_List_Activity.Message2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Uses the message captured at construction, not whatever the row shows later.
        Group_Messages_List_Activity.Message2 item = this.item;
        Group_Messages_List_Activity.openProfileWithSound(
                holder.activity, String.valueOf(item.userId), item.senderType);
    }
}
