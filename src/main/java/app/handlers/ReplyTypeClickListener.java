package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class ReplyTypeClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.MessageAdapter adapter;

    public final Group_Messages_List_Activity.Message2 item;

    public ReplyTypeClickListener(Group_Messages_List_Activity.MessageAdapter adapter, Group_Messages_List_Activity.Message2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        int type = item.type;
        // the menu position depends on the message type
        if (type == 3) {
            Group_Messages_List_Activity.handleMessageMenuItem(adapter.activity, item.id, 2, type, item.content, item.mediaUrl, item.previewUrl);
        } else if (type != 4 && type != 5 && type != 7 && type != 8) {
            Group_Messages_List_Activity.handleMessageMenuItem(adapter.activity, item.id, 4, type, item.content, item.mediaUrl, item.previewUrl);
        } else {
            Group_Messages_List_Activity.handleMessageMenuItem(adapter.activity, item.id, 3, type, item.content, item.mediaUrl, item.previewUrl);
        }
    }
}
