/*
 * Runs when the sign-out task completes, whatever its outcome. The signed-in flag and user name
 * are reset first, and clearing the views is then posted to the UI thread as ProfileClearRunnable
 * kind 2.
 */
package app.callbacks2;

import refreshes.ProfileClearRunnable;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Completion of the own profile's Google sign-out (ActivityActionListener): the screen shows the
 * signed-out state and clears the shown profile.
 */
public final class TaskCallback implements t3.c_2 {
    public final My_Profile_Activity activity;

    public TaskCallback(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(t3.g_2 task) {
        activity.signedIn = false;
        activity.userName = "";
        activity.runOnUiThread(new ProfileClearRunnable(2, activity));
    }
}
