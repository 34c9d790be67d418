/*
 * Run switches on the kind fixed at construction and casts target to the type that kind expects;
 * kinds without a case do nothing.
 */
package app.runnables;

import android.view.View;
import android.widget.ProgressBar;

/**
 * UI-thread task. Kind 1 hides a progress bar of the group compose screen (an upload slot's or
 * the send bar), keeping its space.
 */
public final class DialogHideRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DialogHideRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // For kind 1 the target must be a ProgressBar, or the cast throws ClassCastException.
            case 1: {
                ((ProgressBar) this.target).setVisibility(View.INVISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
