/*
 * Click handler on a group info row. It hides the keyboard and calls showInfoDialog when the
 * activity has no account. Otherwise it flips the follow state, relabels holder.joinButton, shows
 * a message, moves the shown member count by one and starts a background thread. It reads and
 * writes the activity's userCount directly.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import app.listeners.PaymentOrGroupRunnable;
import app.ui.MultiTaskRunnable;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class ServiceToggleClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.GroupInfoAdapter adapter;

    public final Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder holder;

    public ServiceToggleClickListener(Group_Messages_List_Activity.GroupInfoAdapter adapter, Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity activity = adapter.activity;
        activity.hideKeyboard();
        if (activity.account != null) {
            TextView followButton = holder.joinButton;
            // The follow state is read once, before toggleFollowGroup runs, so the branch taken
            // matches the state at the moment of the click.
            boolean following = activity.isGroupFollowed(activity.groupId);
            TextView countText = holder.memberCountText;
            // toggles following the group and updates the follower count
            if (following) {
                activity.toggleFollowGroup(0, activity.groupId);
                followButton.setText(activity.getResources().getString(2131886171));
                activity.showMessage(activity.getResources().getString(2131886770));
                // The label uses userCount - 1 before the field is decremented, so the text and
                // the field agree: a userCount of 10 leaves both at 9.
                String count = activity.getResources().getString(2131886688) + " " + String.valueOf(activity.userCount - 1);
                activity.userCount--;
                countText.setText(count);
                // Each click starts a new plain Thread, so this work runs off the UI thread and
                // repeated clicks each start another.
                new Thread(new MultiTaskRunnable(5, activity)).start();
            } else {
                activity.toggleFollowGroup(1, activity.groupId);
                followButton.setText(activity.getResources().getString(2131886179));
                activity.showMessage(activity.getResources().getString(2131886756));
                String count = activity.getResources().getString(2131886688) + " " + String.valueOf(activity.userCount + 1);
                activity.userCount++;
                countText.setText(count);
                new Thread(new PaymentOrGroupRunnable(2, activity)).start();
            }
        } else {
            activity.showInfoDialog();
        }
    }
}
