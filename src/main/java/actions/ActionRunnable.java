/*
 * Runs one piece of UI-thread work chosen by kind on the object it was built with. Only kind 2
 * does anything: it reaches the change screen through the GroupChangeNotifyCallback's holder,
 * hides its progress and closes it.
 */
package actions;

import android.view.View;

import tat.example.ildar.seer.groups.GroupChangeNotifyCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * UI-thread work after a reply; the kind names the work.
 * Kind 2: delete_group.php answered, so the group is gone: progress is hidden and the change
 * screen closes.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                // For kind 2 the target must be a GroupChangeNotifyCallback, or the cast fails;
                // the screen is reached through its holder field.
                Group_Change_Activity activity = ((GroupChangeNotifyCallback) this.target).holder.activity;
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
