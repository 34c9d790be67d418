/*
 * For kind 4 it follows the callback to its activity's owner and asks that owner to reload its
 * list; other kinds do nothing.
 */
package tasks;

import tat.example.ildar.seer.groups.GroupHashTagsListSecondCallback;

/**
 * UI-thread work after a reply; the kind names the work.
 * Kind 4: set_hashtag_name.php accepted the new hashtag, so the hashtag list is loaded again.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The target must be a GroupHashTagsListSecondCallback, or the cast throws.
            case 4:
                ((GroupHashTagsListSecondCallback) this.target).activity.owner.refreshList();
                break;
            default:
                break;
        }
    }
}
