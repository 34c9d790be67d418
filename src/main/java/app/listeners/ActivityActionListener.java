/*
 * Handles a click by branching on an action code fixed at construction. It casts the held activity
 * to the type that branch expects, so the code must match the activity passed in or the cast
 * throws ClassCastException on click. Code 0 steps the main screen's alert radius through 250, 500
 * and 1000 and sends the new step. Code 1 lets a signed-in user comment only after the terms are
 * accepted. Every other code plays a click sound and, when a sign-in client exists, starts a task
 * wired to a callback.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.ProfileOpenDialogListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ActivityActionListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: 0, 1, or any other value, which takes the default branch.
     */
    public final int action;
    public final FragmentActivity target;

    public ActivityActionListener(FragmentActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
            activity.loadAdsIfEnabled();
            // Cycle the radius: 250 -> 500 -> 1000 -> 250
            if (activity.alertRadius == 1000) {
                activity.radiusButton.setBackgroundResource(R.drawable.ic_routes_250);
                activity.alertRadius = 250;
                activity.pendingMessage = activity.getResources().getString(R.string.menu_distance_250);
                // The number sent with "rezhim" follows the radius: 1 for 250, 2 for 500, 3 for
                // 1000.
                activity.sendRequest(1, "rezhim");
            } else if (activity.alertRadius == 500) {
                activity.radiusButton.setBackgroundResource(R.drawable.ic_routes_1000);
                activity.alertRadius = 1000;
                activity.pendingMessage = activity.getResources().getString(R.string.menu_distance_1000);
                activity.sendRequest(3, "rezhim");
            } else if (activity.alertRadius == 250) {
                activity.radiusButton.setBackgroundResource(R.drawable.ic_routes_500);
                activity.alertRadius = 500;
                activity.pendingMessage = activity.getResources().getString(R.string.menu_distance_500);
                activity.sendRequest(2, "rezhim");
            }
            // Runs after every branch. If alertRadius held none of the three values, nothing above
            // changed and the message already pending is shown as it was.
            activity.showPendingMessage();
                break;
            }
            case 1: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
        // Without an account, a warning dialog offers to open the profile, and the break skips
        // both the terms dialog and the comment dialog.
        if (activity.signInAccount == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.popup_warning);
            String message = activity.getResources().getString(R.string.need_login);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.popup_yes, new ProfileOpenDialogListener(activity));
            builder.create().show();
            break;
        }
        // A stored "termsofuse" of 1 opens the comment dialog at once. A missing key or any other
        // value shows the terms dialog first.
        if (activity.prefs.contains("termsofuse")) {
            if (activity.prefs.getInt("termsofuse", 0) == 1) {
                activity.showCommentDialog();
                break;
            }
        }
        activity.showTermsDialog();
                break;
            }
            default: {
                My_Profile_Activity activity = (My_Profile_Activity) target;
        int profileState = My_Profile_Activity.PROFILE_STATE;
        activity.playClickSound();
        B2.a_2 client = activity.signInClient;
        // With no client, only the click sound plays.
        if (client != null) {
            app.tasks.A_2 apiTask = client.e();
            app.callbacks2.TaskCallback callback = new app.callbacks2.TaskCallback(activity);
            // One request built around the callback is handed to apiTask.b and to the object from
            // t3.z_2.i(activity) before apiTask.v() runs.
            t3.p_2 request = new t3.p_2(t3.i_2.a, callback);
            apiTask.b.a(request);
            t3.z_2.i(activity).j(request);
            apiTask.v();
        }
                break;
            }
        }
    }
}
