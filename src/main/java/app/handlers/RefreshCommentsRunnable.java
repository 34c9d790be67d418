/*
 * Reloads the comments screen's like and block state by calling loadMessageLikes, loadCommentLikes
 * and then loadBlockedUsers(true) on the activity.
 */
package app.handlers;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class RefreshCommentsRunnable implements java.lang.Runnable {
    public final tat.example.ildar.seer.groups.Group_Comments_List_Activity activity;

    public RefreshCommentsRunnable(tat.example.ildar.seer.groups.Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ArrayList list = Group_Comments_List_Activity.comments;
        activity.loadMessageLikes();
        activity.loadCommentLikes();
        activity.loadBlockedUsers(true);
    }
}
