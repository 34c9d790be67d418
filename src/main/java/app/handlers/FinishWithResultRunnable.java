/*
 * When run, hands a RESULT_OK Intent addressed to Group_Messages_List_Activity back to the caller
 * and closes the Group_Create_Message_Activity.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Returns to the messages list with the "updatemessage" flag and finishes the activity.
 */
public final class FinishWithResultRunnable implements Runnable {
    public final Group_Create_Message_Activity activity;
    public final boolean updated;

    public FinishWithResultRunnable(Group_Create_Message_Activity activity, boolean updated) {
        this.activity = activity;
        this.updated = updated;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        Intent intent = new Intent(activity, Group_Messages_List_Activity.class);
        if (updated) {
            // Stored as the text "true" or "false", not a boolean, so the receiver must read a
            // String extra.
            intent.putExtra("updatemessage", "true");
        } else {
            intent.putExtra("updatemessage", "false");
        }
        // Set before finish so the result is delivered with it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
