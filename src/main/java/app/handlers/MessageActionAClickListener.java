package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageActionAClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.MessageAdapter adapter;

    public final Group_Messages_List_Activity.Message2 item;

    public MessageActionAClickListener(Group_Messages_List_Activity.MessageAdapter adapter, Group_Messages_List_Activity.Message2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        int type = item.imageCount;
        // the picture this slot shows depends on the number of pictures
        if (type == 8) {
            Group_Messages_List_Activity.openContent(adapter.activity, item.messageId, 8, type, item.blurIndexes, item.mediaServer, item.attachmentFlags);
        } else {
            Group_Messages_List_Activity.openContent(adapter.activity, item.messageId, 9, type, item.blurIndexes, item.mediaServer, item.attachmentFlags);
        }
    }
}
