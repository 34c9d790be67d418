package app.callbacks;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.MessageIdCallback;

/** Reloads the comments list, or shows the group message screen's attach button. */
public final class CommentsRefreshTask implements Runnable {
    /**
     * 0 reloads the comments from the first page, and any other value (MessageIdCallback, once the
     * new message's id has arrived) shows the attach button of the group message screen.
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
                MessageIdCallback callback = (MessageIdCallback) t;
                callback.owner.activity.attachButton.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
