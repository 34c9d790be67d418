/*
 * Handles a comment action dialog. Choice 0 plays a sound and runs the activity's MessageDeleter,
 * running MessageStatusDeleter first when the given text does not contain serverBaseUrl. Any other
 * choice does nothing.
 */
package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentActionDialogListener implements
        android.content.DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final java.lang.String text;

    public CommentActionDialogListener(Group_Comments_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList list = Group_Comments_List_Activity.comments;
        Group_Comments_List_Activity activity = this.activity;
        if (i == 0) {
            activity.playSound();
            java.lang.String serverUrl = activity.serverBaseUrl;
            java.lang.String text = this.text;
            // Text without the server URL is stored in mediaBaseUrl before the two deleters run,
            // status first. Unlike the same branch in BanUserDialogListener, pendingExit is left
            // untouched here.
            if (text.contains(serverUrl)) {
                Group_Comments_List_Activity.MessageDeleter.deleteMessage(activity.new MessageDeleter());
            } else {
                activity.mediaBaseUrl = text;
                Group_Comments_List_Activity.MessageStatusDeleter.deleteMessageStatus(activity.new MessageStatusDeleter());
                Group_Comments_List_Activity.MessageDeleter.deleteMessage(activity.new MessageDeleter());
            }
        } else {
            activity.getClass();
        }
    }

}
