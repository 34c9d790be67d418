package runnables;

import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/**
 * A toast shown on the UI thread; the kind names the screen.
 * Kind 2: City_Comments_List_Activity.showToast, a long centred toast replacing the screen's
 * previous one.
 */
public final class ToastRunnable implements Runnable {
    public final FragmentActivity host;
    public final int kind;
    public final String message;

    public ToastRunnable(FragmentActivity host, int kind, String message) {
        this.host = host;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) host;
                try {
                    if (!activity.isFinishing()) {
                        Toast previous = activity.toast;
                        if (previous != null) {
                            previous.cancel();
                        }
                        activity.toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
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
