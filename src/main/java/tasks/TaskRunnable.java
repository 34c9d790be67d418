/*
 * For kind 1 it casts target to GroupMembersCallback and follows its membersHolder to the screen
 * whose progress bar it hides; other kinds do nothing. It must run on the UI thread.
 */
package tasks;

import android.view.View;

import tat.example.ildar.seer.groups.GroupMembersCallback;

/**
 * UI-thread task. Kind 1: the follower preview of a group header has been handled, so the
 * messages screen's progress bar is hidden.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                GroupMembersCallback callback = (GroupMembersCallback) this.target;
                // INVISIBLE, not GONE, so the layout does not shift.
                callback.membersHolder.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
