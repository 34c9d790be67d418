/*
 * Runnable that shows one message on the map screen. It builds a centred custom toast and stores
 * it in one of two activity fields, so the next toast of the same kind can cancel it. Posting it
 * again with a new message replaces the toast on screen instead of queueing another.
 */
package uitasks;

import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.Main_Activity;

/**
 * Shows a message as the map screen's custom toast, on the UI thread. Kind 1 uses messageToast
 * (the pending message after a marker action), kind 2 uses infoToast (showToastAsync). The
 * previous toast of the same kind is cancelled so that a new message replaces it.
 */
public final class PendingMessageRunnable implements Runnable {
    public final Main_Activity activity;
    public final int kind;
    public final String message;

    public PendingMessageRunnable(Main_Activity activity, int kind, String message) {
        this.activity = activity;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        Main_Activity activity = this.activity;
        try {
            // A finishing activity gets no toast, since the message would outlive the screen.
            if (activity.isFinishing()) {
                return;
            }
            Toast toast = Main_Activity.CustomToast.make(activity, message);
            // 17 is Gravity.CENTER.
            toast.setGravity(17, 0, 0);
            switch (kind) {
                case 1:
                    if (activity.messageToast != null) {
                        activity.messageToast.cancel();
                    }
                    activity.messageToast = toast;
                    break;
                // Every kind other than 1, not only 2, falls here and uses infoToast.
                default:
                    if (activity.infoToast != null) {
                        activity.infoToast.cancel();
                    }
                    activity.infoToast = toast;
                    break;
            }
            // Showing needs a live window. If the window is already gone, the BadTokenException
            // below is swallowed and the message is dropped.
            toast.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
