/*
 * Shows a message for a given activity, chosen by kind. Only kind 1 shows anything; any other kind
 * does nothing.
 */
package common;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a message on the UI thread; the kind picks how.
 * Kind 1: a plain long toast on the given activity (the hashtag map's saved position), which may
 * already be finishing, so the application context shows it.
 */
public final class ActivityMessageRunnable implements Runnable {
    public final int kind;
    public final Activity activity;
    public final String message;

    public ActivityMessageRunnable(int kind, Activity activity, String message) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // Using the application context keeps the toast from depending on an activity
                // window that may already be closing.
                Toast.makeText(this.activity.getApplicationContext(), this.message, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
