package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class StatusTypeClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessageAdapter adapter;

    public final Group_Messages_List_Activity.Message2 item;

    public StatusTypeClickListener(Group_Messages_List_Activity.MessageAdapter adapter, Group_Messages_List_Activity.Message2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        int type = item.type;
        // the menu position depends on the message type
        if (type == 7) {
            Group_Messages_List_Activity.handleMessageMenuItem(adapter.activity, item.id, 6, type, item.content, item.mediaUrl, item.previewUrl);
        } else if (type == 8) {
            Group_Messages_List_Activity.handleMessageMenuItem(adapter.activity, item.id, 7, type, item.content, item.mediaUrl, item.previewUrl);
        } else {
            Group_Messages_List_Activity.handleMessageMenuItem(adapter.activity, item.id, 8, type, item.content, item.mediaUrl, item.previewUrl);
        }
    }
}
