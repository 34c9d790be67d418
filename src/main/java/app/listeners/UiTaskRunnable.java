/*
 * Runnable whose type picks one of five UI steps on a target of the matching class. Type 0
 * prepares the main map, 1 dismisses a progress dialog, 2 and 3 finish the group change and group
 * create screens, and any other type hides the groups progress bar.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.google.android.gms.maps.SupportMapFragment;

import app.tasks.ActivityTask;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.groups.GroupsRefreshCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Create_Activity;

public final class UiTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public UiTaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                Main_Activity activity = (Main_Activity) target;
                int noneMain = Main_Activity.NONE;
                // The fragment lookup runs only while the activity is alive and map is still null,
                // so runs after the map is set do nothing. If no fragment has id R.id.map, the
                // task also does nothing.
                if (!activity.isFinishing() && activity.map == null) {
                    SupportMapFragment supportMapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
                    if (supportMapFragment != null) {
                        activity.runOnUiThread(new ActivityTask(activity, 2, supportMapFragment));
                        break;
                    }
                }
                break;
            case 1:
                Dialog dialog = (ProgressDialog) target;
                // A null target is allowed: the cast passes null through, and dismiss is skipped.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 2:
                ((Group_Change_Activity) target).finish();
                break;
            case 3:
                ((Group_Create_Activity) target).finish();
                break;
            default:
                GroupsRefreshCallback holder = (GroupsRefreshCallback) target;
                // INVISIBLE keeps the view's layout space.
                holder.holder.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
