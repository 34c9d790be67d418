/*
 * Two different callbacks post it with themselves as target. run finds the comments screen through
 * whichever one it got and then hides that screen's progress bar; other kinds do nothing.
 */
package tasks;

import android.view.View;

import tat.example.ildar.seer.groups.CommentsPageCallback;
import tat.example.ildar.seer.groups.GroupDetailsCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * UI-thread task. Kind 3: a page of group comments (CommentsPageCallback: rows added, or none
 * came) or the message shown above them (GroupDetailsCallback: shown, not found or unreadable)
 * has been handled, so the comments screen's progress bar is hidden.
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
                // Any target that is not a GroupDetailsCallback is taken for a
                // CommentsPageCallback, so a third type would throw ClassCastException.
                Group_Comments_List_Activity activity = this.target instanceof GroupDetailsCallback
                        ? ((GroupDetailsCallback) this.target).target.activity
                        : ((CommentsPageCallback) this.target).target.activity;
                // INVISIBLE keeps the bar's space in the layout.
                activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
