/*
 * Runnable that a callback posts to finish a screen once an upload has gone through. Only kind 1
 * does anything. It reaches the change activity through the GroupChangeCallback2 stored as target.
 */
package ui;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupChangeCallback2;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * UI-thread work after a successful upload; the kind names the screen.
 * Kind 1: the change screen's large image was accepted, the last step of a save with a new image:
 * the message is shown, progress is hidden, loading is cleared and the screen closes.
 */
public final class SuccessRunnable implements Runnable {
    public final int kind;
    /**
     * For kind 1 this must be a GroupChangeCallback2, or the cast in run throws
     * ClassCastException.
     */
    public final Object target;

    public SuccessRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Group_Change_Activity activity = ((GroupChangeCallback2) this.target).target.activity;
                activity.showMessage(activity.getResources().getString(R.string.imageuploadok));
                activity.progressBar.setVisibility(View.INVISIBLE);
                // Clearing loading before finish leaves the activity out of the loading state even
                // while it closes.
                activity.loading = false;
                activity.finish();
                break;
            }
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
