/*
 * Dispatches a click by kind. Kind 0 calls loadAdsIfEnabled and then opens the profile of
 * Main_Activity's selectedMarkerAuthorId. Any other kind plays a sound on
 * Group_Comments_List_Activity and then passes a ReturnCommentResultRunnable to the UI thread.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.handlers.ReturnCommentResultRunnable;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Consolidated click listener for multiple activities.
 * kind=0: Main_Activity.loadAdsIfEnabled + openProfile
 * other kinds: Group_Comments_List_Activity.playSound + return the comment result
 */
public final class ActivityTabClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentActivity host;

    public ActivityTabClickListener(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            ((Main_Activity) host).loadAdsIfEnabled();
            ((Main_Activity) host).openProfile(((Main_Activity) host).selectedMarkerAuthorId);
            break;
            default:
            Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) host;
            commentsActivity.playSound();
            // The two branches differ only in the flag, which always equals pendingExit. Click
            // callbacks run on the main thread, and runOnUiThread executes at once there, so the
            // runnable completes before onClick returns.
            if (commentsActivity.pendingExit)
                commentsActivity.runOnUiThread(new ReturnCommentResultRunnable(commentsActivity, true));
            else
                commentsActivity.runOnUiThread(new ReturnCommentResultRunnable(commentsActivity, false));
            break;
        }
    }
}
