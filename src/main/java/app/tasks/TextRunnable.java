/*
 * Run switches on the kind; kind 2 casts the target to Group_Create_Message_Activity and keeps the
 * toast it shows in that activity's toast field, so the next call can cancel it.
 */
package app.tasks;

import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * UI-thread task. Kind 2: Group_Create_Message_Activity.showMessage, a long centred toast that
 * replaces the screen's previous one.
 */
public final class TextRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public TextRunnable(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                Group_Create_Message_Activity activity = (Group_Create_Message_Activity) this.target;
                // Showing a toast can throw WindowManager.BadTokenException once the window token
                // is no longer valid; it is caught here and the message is dropped.
                try {
                    // While the activity is finishing, no toast is made.
                    if (!activity.isFinishing()) {
                        Toast previous = activity.toast;
                        if (previous != null) {
                            // Cancelling first keeps toasts from queueing: of two quick messages,
                            // only the second stays on screen.
                            previous.cancel();
                        }
                        activity.toast = Toast.makeText(activity, this.text, Toast.LENGTH_LONG);
                        // 17 is Gravity.CENTER.
                        activity.toast.setGravity(17, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException ignored) {
                }
                break;
            }
            default:
                break;
        }
    }
}
