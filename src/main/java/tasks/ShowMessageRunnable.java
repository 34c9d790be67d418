/*
 * For kind 2 it casts target to Group_HashTags_List_Activity and keeps one long toast on that
 * screen through its toast field; other kinds do nothing. It must run on the UI thread, since it
 * creates and shows a toast.
 */
package tasks;

import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

/**
 * Shows a message on the UI thread; the kind picks the screen.
 * Kind 2: Group_HashTags_List_Activity.showMessage. The screen's previous toast is replaced.
 */
public final class ShowMessageRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String message;

    public ShowMessageRunnable(Object target, int kind, String message) {
        this.target = target;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) this.target;
                // BadTokenException, thrown when showing on a closing window, is caught and the
                // message is dropped.
                try {
                    if (!activity.isFinishing()) {
                        // Cancelling first keeps toasts from queuing up one after another when
                        // messages arrive quickly.
                        if (activity.toast != null) {
                            activity.toast.cancel();
                        }
                        activity.toast = Toast.makeText(activity, this.message, Toast.LENGTH_LONG);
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
