package app.callbacks;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.GroupLoadCallback;

/** Reloads the comments list, or shows the group screen's control button. */
public final class CommentsRefreshTask implements Runnable {
    /**
     * 0 reloads the comments from the first page, and any other value shows the group control
     * button.
     */
    public final int kind;
    public final Object target;

    public CommentsRefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        final int k = kind;
        final Object t = target;
        switch (k) {
            case 0: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) t;
                ArrayList list = City_Comments_List_Activity.comments;
                // Nothing happens until both the shared list and the list view exist.
                if (list != null) {
                    if (activity.commentsList != null) {
                        // The list is cleared and the adapter reattached before pageIndex goes
                        // back to 0, so the new loader fills an empty list from the first page.
                        list.clear();
                        activity.commentsList.setAdapter(activity.commentsAdapter);
                        activity.endCommentId = 0;
                        activity.new CommentsLoader().load();
                    }
                }
                break;
            }
            default: {
                GroupLoadCallback callback = (GroupLoadCallback) t;
                callback.task.activity.controlButton.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
