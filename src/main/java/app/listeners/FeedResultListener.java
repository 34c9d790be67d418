package app.listeners;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.callbacks.RefreshTask;
import maps.MapEvents;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * The target must be a Feed_Posts_List_Activity, or the first delivered result fails the cast.
 */
public final class FeedResultListener implements MapEvents.ResultListener, ActivityResultCallback {
    public final FragmentActivity target;

    public FeedResultListener(FragmentActivity target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        Feed_Posts_List_Activity feed = (Feed_Posts_List_Activity) target;
        ActivityResult activityResult = (ActivityResult) result;
        ArrayList<Feed_Posts_List_Activity.PostItem> posts = Feed_Posts_List_Activity.posts;
        feed.getClass();
        // A reload needs both -1 here and the comments screen's "updatecomment" extra equal to
        // "true". String.valueOf turns a missing extra into "null", which does not match.
        if (activityResult.getResultCode() == -1) {
            try {
                if (String.valueOf(activityResult.getData().getStringExtra("updatecomment")).equals("true")) {
                    feed.progressBar.setVisibility(View.VISIBLE);
                    feed.scrollCount = 0;
                    feed.runOnUiThread(new RefreshTask(feed, 1));
                }
            } catch (NullPointerException ignored) {
                // the result carried no data
            }
        }
    }
}
