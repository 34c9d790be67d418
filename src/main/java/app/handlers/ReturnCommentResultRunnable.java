/*
 * Ends the comments screen with result code -1 (Activity.RESULT_OK) and an intent whose
 * "updatecomment" extra is the string "true" or "false", taken from the updated flag.
 */
package app.handlers;

import android.content.Intent;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class ReturnCommentResultRunnable implements java.lang.Runnable {
    public final Group_Comments_List_Activity activity;
    public final boolean updated;

    public ReturnCommentResultRunnable(tat.example.ildar.seer.groups.Group_Comments_List_Activity activity, boolean updated) {
        this.activity = activity;
        this.updated = updated;
    }

    @Override
    public final void run() {
        ArrayList list = Group_Comments_List_Activity.comments;
        Intent intent = new Intent(this.activity, Group_Messages_List_Activity.class);
        if (this.updated) {
            intent.putExtra("updatecomment", "true");
        } else {
            intent.putExtra("updatecomment", "false");
        }
        // setResult has to come before finish, or the calling activity does not receive this
        // intent.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
