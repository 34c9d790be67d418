/*
 * Reaches the map activity through the callback's holder, hands an ActivityMessageRunnable
 * carrying a string resource to runOnUiThread, then finishes the activity.
 */
package app.handlers;

import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class FinishWithMessageRunnable implements java.lang.Runnable {
    public final tat.example.ildar.seer.groups.GroupHashTagMapCallback owner;

    public FinishWithMessageRunnable(tat.example.ildar.seer.groups.GroupHashTagMapCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Group_HashTag_Map_Activity.CallHolder c = this.owner.activity;
        Group_HashTag_Map_Activity activity = c.owner;
        String message = activity.getResources().getString(2131886738);
        activity.runOnUiThread(new common.ActivityMessageRunnable(1, activity, message));
        // runOnUiThread runs the message at once when already on the UI thread and queues it
        // otherwise; finish is called in either case.
        c.owner.finish();
    }
}
