/*
 * Hides the profile screen's progress bar for kind 4 after an unparsed reply, reaching the screen
 * through the callback's holder. Other kinds do nothing.
 */
package errors;

import android.view.View;

import tat.example.ildar.seer.profile.UsimFlagCallback;

/**
 * UI-thread task after a reply that did not parse; the kind names the request.
 * Kind 4: the avatar flag reload after an upload (UsimFlagCallback): progress is hidden.
 */
public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ErrorRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Target must be a UsimFlagCallback for this kind, or the cast throws.
            case 4:
                ((UsimFlagCallback) this.target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
