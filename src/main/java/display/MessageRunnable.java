/*
 * Shows a replacing long toast on the groups list when the kind is 3. Any other kind does nothing.
 */
package display;

import android.widget.Toast;

import tat.example.ildar.seer.groups.Groups_List_Activity;

/**
 * Shows a message on the UI thread; the kind picks the screen.
 * Kind 3: the groups list (an empty page of any tab; the terms dialog's accept pressed with the
 * box unticked). The screen's previous toast is replaced.
 */
public final class MessageRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String message;

    public MessageRunnable(Object target, int kind, String message) {
        this.target = target;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                Groups_List_Activity activity = (Groups_List_Activity) this.target;
                // A finishing screen gets no toast, and its stored toast is left as it is.
                if (activity.isFinishing()) {
                    return;
                }
                // Only one toast of this screen is shown at a time: the previous one is cancelled
                // and the new one stored in its place.
                if (activity.toast != null) {
                    activity.toast.cancel();
                }
                activity.toast = Toast.makeText(activity, this.message, Toast.LENGTH_LONG);
                activity.toast.show();
                break;
            }
            default:
                break;
        }
    }
}
