/*
 * Shows one error toast at a time on the city compose screen. The switch has only a default
 * branch, so every kind shows the toast, and the target must be City_Create_Message_Activity.
 */
package app.handlers;

import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.cities.City_Create_Message_Activity;

/**
 * Kind 1: City_Create_Message_Activity.showError, a long centred toast replacing the screen's
 * previous one. Run it on the UI thread.
 */
public final class CityComposeToastRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String message;

    public CityComposeToastRunnable(Object target, int kind, String message) {
        this.target = target;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                City_Create_Message_Activity activity = (City_Create_Message_Activity) this.target;
                // Showing a toast can throw BadTokenException when the window is gone; the
                // exception is caught below and the message is dropped.
                try {
                    if (!activity.isFinishing()) {
                        Toast previous = activity.toast;
                        if (previous != null) {
                            // The previous toast is cancelled before a new one is made, so quick
                            // errors replace each other instead of queuing up.
                            previous.cancel();
                        }
                        activity.toast = Toast.makeText(activity, this.message, Toast.LENGTH_LONG);
                        // 17 is Gravity.CENTER.
                        activity.toast.setGravity(17, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException ignored) {
                }
                break;
            }
        }
    }
}
