/*
 * Runnable that shows text as a long toast centred on the group messages screen. It cancels the
 * toast the activity last stored before replacing it, and does nothing once the activity is
 * finishing.
 */
package app.handlers;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class ShowToastTask implements Runnable {
    public final Group_Messages_List_Activity activity;
    public final String text;

    public ShowToastTask(Group_Messages_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        String text = this.text;
        try {
            if (!this.activity.isFinishing()) {
                if (this.activity.toast != null) {
                    this.activity.toast.cancel();
                }
                this.activity.toast = Toast.makeText(this.activity, text, Toast.LENGTH_LONG);
                this.activity.toast.setGravity(Gravity.CENTER, 0, 0);
                this.activity.toast.show();
            }
        } catch (WindowManager.BadTokenException e) {
            // ignored
        }
    }
}
