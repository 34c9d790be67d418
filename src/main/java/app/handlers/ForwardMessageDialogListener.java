/*
 * Handles item 0 of a message dialog. After the click sound it starts a MessageDeleter. When text
 * does not contain the activity's baseUrl, it first stores text in messageBaseUrl and also starts
 * a HiddenMessageDeleter.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class ForwardMessageDialogListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final String text;

    public ForwardMessageDialogListener(Group_Messages_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int selected) {
        if (selected == 0) {
            this.activity.playClickSound();

            // contains is a plain substring test, so text holding baseUrl anywhere takes the
            // single-task path. On the other path messageBaseUrl is assigned before either task
            // starts.
            if (this.text.contains(this.activity.baseUrl)) {
                Group_Messages_List_Activity.MessageDeleter dt = this.activity.new MessageDeleter();
                Group_Messages_List_Activity.MessageDeleter.start(dt);
            } else {
                this.activity.messageBaseUrl = this.text;
                Group_Messages_List_Activity.HiddenMessageDeleter dt = this.activity.new HiddenMessageDeleter();
                Group_Messages_List_Activity.HiddenMessageDeleter.start(dt);
                Group_Messages_List_Activity.MessageDeleter dt2 = this.activity.new MessageDeleter();
                Group_Messages_List_Activity.MessageDeleter.start(dt2);
            }
        }
    }
}
