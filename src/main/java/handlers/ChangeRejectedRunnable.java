/*
 * Hides the group change screen's progress bar after a refused upload, reaching it through the
 * GroupChangeCallback2 given as target.
 */
package handlers;

import android.view.View;

import tat.example.ildar.seer.groups.GroupChangeCallback2;

/**
 * UI-thread work after an upload was refused; the kind names the screen.
 * Kind 0: the change screen's large image was refused, so its progress is hidden.
 */
public final class ChangeRejectedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ChangeRejectedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((GroupChangeCallback2) this.target).target.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            // Any kind other than 0 does nothing.
            default:
                break;
        }
    }
}
