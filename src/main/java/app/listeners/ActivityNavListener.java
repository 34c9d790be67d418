/*
 * Handles a click by branching on an action code and casting the held activity to the matching
 * type. Code 0 passes a runnable to the main screen's UI thread, code 1 closes the image screen
 * after a click sound, and any other code reopens the current group message.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ActivityNavListener implements View.OnClickListener {
    public final int action;
    public final FragmentActivity target;

    public ActivityNavListener(FragmentActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Activity activity = (Main_Activity) target;
            // Click callbacks already arrive on the UI thread, so runOnUiThread runs
            // ActivityRunnable with action 0 at once rather than later.
            activity.runOnUiThread(new ActivityRunnable(0, activity));
                break;
            }
            case 1: {
                Open_Image_Activity activity = (Open_Image_Activity) target;
        int none = Open_Image_Activity.NONE;
        activity.playClickSound();
        activity.finish();
                break;
            }
            default: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
        // Passes mode 3 together with the activity's current message id, layout count, media
        // server, base URL and blur status.
        activity.openMessage(activity.messageId, 3, activity.layoutCount,
                activity.mediaServer, activity.mediaBaseUrl, activity.blurStatus);
                break;
            }
        }
    }
}
