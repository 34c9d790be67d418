package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class CopyMessageClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.MessageAdapter adapter;

    public final Group_Messages_List_Activity.Message2 item;

    public CopyMessageClickListener(Group_Messages_List_Activity.MessageAdapter adapter, Group_Messages_List_Activity.Message2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Passes the message text as a string together with its sender; the clicked view is not
        // used.
        Group_Messages_List_Activity.copyMessage(adapter.activity, String.valueOf(item.text), item.sender);
    }
}
