/*
 * Records a liked comment from a comment row. For kind 2 the target is the CommentsAdapter and the
 * data is the CommentItem; the preferences are reached through the adapter's activity.
 */
package app.handlers;

import androidx.appcompat.widget.h0_2;
import androidx.appcompat.widget.i0_2;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Kind 2: adds a liked group comment's id to the stored "commidlike" set and reloads the liked comment ids (background thread).
 */
public final class AddLikedGroupCommentRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object data;

    public AddLikedGroupCommentRunnable(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                Group_Comments_List_Activity.CommentsAdapter adapter = (Group_Comments_List_Activity.CommentsAdapter) this.target;
                Group_Comments_List_Activity.CommentItem comment = (Group_Comments_List_Activity.CommentItem) this.data;
                Group_Comments_List_Activity activity = adapter.activity;
                HashSet<String> likedIds;
                if (activity.prefs.contains("commidlike")) {
                    // The stored set is copied before the add, so the value read from the
                    // preferences is never modified in place; a missing key starts a new, empty
                    // set.
                    likedIds = new HashSet<>((Collection<String>) i0_2.b(activity.prefs, "commidlike"));
                } else {
                    likedIds = new HashSet<>();
                }
                // The value added is the item's userIdText; if it is already there, the set
                // absorbs the duplicate.
                likedIds.add(comment.userIdText);
                h0_2.b(activity.prefs, "commidlike", likedIds);
                // The liked ids are reloaded after the write, on the same background thread.
                activity.loadCommentLikes();
                break;
            }
            default:
                break;
        }
    }
}
