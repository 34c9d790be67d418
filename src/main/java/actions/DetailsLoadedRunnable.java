package actions;

import android.view.View;

import tat.example.ildar.seer.groups.GroupDetailsCallback;

/**
 * UI-thread task. Kind 3: the message shown above the group comments has been handled (shown,
 * not found or unreadable), so the comments screen's progress bar is hidden.
 */
public final class DetailsLoadedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DetailsLoadedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                GroupDetailsCallback callback = (GroupDetailsCallback) this.target;
                callback.target.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
