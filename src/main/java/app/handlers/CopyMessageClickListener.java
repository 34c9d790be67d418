/*
 * Click handler tied to one adapter and message. It sends the adapter's activity, the message's
 * userId as a string and its senderType to openAuthorProfile.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class CopyMessageClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.MessageAdapter adapter;

    public final Group_Messages_List_Activity.Message2 item;

    /**
     * Both references are stored as given, so a null adapter or item fails only when the view is
     * clicked.
     */
    public CopyMessageClickListener(Group_Messages_List_Activity.MessageAdapter adapter, Group_Messages_List_Activity.Message2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Opens the author's profile (user posts only); the clicked view is not
        // used.
        Group_Messages_List_Activity.openAuthorProfile(adapter.activity, String.valueOf(item.userId), item.senderType);
    }
}
