package tasks;

import android.view.View;

import tat.example.ildar.seer.groups.CommentsPageCallback;

/**
 * UI-thread task. Kind 3: a page of group comments has been handled (rows added, or none came),
 * so the comments screen's progress bar is hidden.
 */
public final class LoadFinishedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LoadFinishedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                CommentsPageCallback callback = (CommentsPageCallback) this.target;
                callback.target.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
