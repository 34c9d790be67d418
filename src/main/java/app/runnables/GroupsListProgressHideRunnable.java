/*
 * Run switches on the kind given at construction; kind 3 reaches the groups screen's progress bar
 * through the callback's holder, then its activity.
 */
package app.runnables;

import android.view.View;

import tat.example.ildar.seer.groups.GroupsListCallback;

/**
 * UI-thread task.
 * Kind 3: an all-groups page was handled (GroupsListCallback, after every outcome), so the groups
 * list's progress is hidden (INVISIBLE keeps its layout space). Other kinds belong to other
 * screens.
 */
public final class GroupsListProgressHideRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GroupsListProgressHideRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The target must be a GroupsListCallback whose holder and activity are set, or the
            // cast or a field read throws.
            case 3:
                ((GroupsListCallback) this.target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
