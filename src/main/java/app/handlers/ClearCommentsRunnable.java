/*
 * Resets the comments screen and starts a fresh load. It empties the shared static comment list,
 * reattaches the activity's adapter, sets scrollDirection back to 0 and launches a new
 * CommentsLoader.
 */
package app.handlers;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ClearCommentsRunnable implements Runnable {
    public final Group_Comments_List_Activity activity;

    public ClearCommentsRunnable(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ArrayList commentItems = Group_Comments_List_Activity.commentItems;
        // Nothing happens when either the static list or the activity's list view is null.
        if (commentItems != null) {
            if (this.activity.commentList != null) {
                commentItems.clear();
                this.activity.commentList.setAdapter(this.activity.adapter);
                this.activity.scrollDirection = 0;
                Group_Comments_List_Activity.CommentsLoader.execute(this.activity.new CommentsLoader());
            }
        } else {
            this.activity.getClass();
        }

    }
}
