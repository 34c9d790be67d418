/*
 * Shows message as a long toast on the comments activity, replacing any toast it showed before.
 * Nothing is shown once the activity is finishing.
 */
package app.handlers;

import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ShowToastRunnable implements java.lang.Runnable {
    public final Group_Comments_List_Activity activity;
    public final java.lang.String message;

    public ShowToastRunnable(Group_Comments_List_Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        java.lang.String message = this.message;
        ArrayList list = Group_Comments_List_Activity.comments;
        activity.getClass();
        try {
            if (!activity.isFinishing()) {
                // The last toast is kept in activity.toast, so cancelling it first stops quick
                // messages from queueing behind each other.
                Toast previous = activity.toast;
                if (previous != null) {
                    previous.cancel();
                }

                activity.toast = Toast.makeText(activity, message,
                        Toast.LENGTH_LONG);
                activity.toast.setGravity(17, 0, 0);
                activity.toast.show();
            }
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
