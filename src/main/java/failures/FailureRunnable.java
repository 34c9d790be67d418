/*
 * For kind 5, reaches the profile screen through a UsimStatusCallback, hides its progress and
 * shows a load-failure message through the screen's showToast. Other kinds do nothing.
 */
package failures;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.UsimStatusCallback;

/**
 * UI-thread task after a failed request; the kind names the request.
 * Kind 5: the own profile could not be read (UsimStatusCallback): progress is hidden and the
 * failure is shown.
 */
public final class FailureRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FailureRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                tat.example.ildar.seer.profile.My_Profile_Activity activity = ((UsimStatusCallback) this.target).holder.activity;
                // Progress is hidden before the message, so the spinner stops even if showing the
                // message fails.
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.showToast(activity.getResources().getString(R.string.profile_image_load_failed));
                break;
            }
            default:
                break;
        }
    }
}
