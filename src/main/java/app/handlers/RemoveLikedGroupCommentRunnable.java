/*
 * Only kind 1 acts; any other kind does nothing. The adapter in target leads to its activity, and
 * the userIdText of the comment in data is dropped from that activity's "commidlike" preference
 * set. The shortened copy is passed to h0_2.b with the same key, and then loadCommentLikes runs.
 */
package app.handlers;

import androidx.appcompat.widget.h0_2;
import androidx.appcompat.widget.i0_2;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Kind 1: removes an unliked group comment's id from the stored "commidlike" set and reloads the liked comment ids (background thread).
 */
public final class RemoveLikedGroupCommentRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object data;

    public RemoveLikedGroupCommentRunnable(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Group_Comments_List_Activity.CommentsAdapter adapter = (Group_Comments_List_Activity.CommentsAdapter) this.target;
                Group_Comments_List_Activity.CommentItem comment = (Group_Comments_List_Activity.CommentItem) this.data;
                Group_Comments_List_Activity activity = adapter.activity;
                // A missing key skips both the store and the reload.
                if (activity.prefs.contains("commidlike")) {
                    // Working on a new HashSet leaves the collection from i0_2.b untouched. An id
                    // that is not in the set changes nothing, but the set is still stored.
                    HashSet<String> likedIds = new HashSet<>((Collection<String>) i0_2.b(activity.prefs, "commidlike"));
                    likedIds.remove(comment.userIdText);
                    h0_2.b(activity.prefs, "commidlike", likedIds);
                    activity.loadCommentLikes();
                }
                break;
            }
            default:
                break;
        }
    }
}
