/*
 * Runs for any kind, because the switch has only a default branch. It reads the "commidlike" set
 * from the activity's preferences through i0_2.b, drops the comment's userIdText from a copy,
 * writes the copy back and then calls loadLikedComments.
 */
package app.handlers;

import androidx.appcompat.widget.i0_2;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/**
 * Background task. Kind 1: a city comment was unliked, so its id is removed from the stored
 * "commidlike" set and the liked comment ids are read again (the reverse of tasks.WorkerTask).
 */
public final class RemoveLikedCityCommentRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object data;

    public RemoveLikedCityCommentRunnable(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                City_Comments_List_Activity.CommentsAdapter adapter = (City_Comments_List_Activity.CommentsAdapter) this.target;
                City_Comments_List_Activity.CommentItem comment = (City_Comments_List_Activity.CommentItem) this.data;
                City_Comments_List_Activity activity = adapter.activity;
                // Without a stored set there is nothing to remove, so neither the write nor the
                // reload happens.
                if (activity.prefs.contains("commidlike")) {
                    // The removal works on a new HashSet, so the collection handed back by i0_2.b
                    // is never changed in place.
                    HashSet<String> likedIds = new HashSet<>((Collection<String>) i0_2.b(activity.prefs, "commidlike"));
                    likedIds.remove(comment.userIdText);
                    // apply() updates the in-memory preferences at once and saves to disk in the
                    // background, so a read of the preferences right after this already sees the
                    // shorter set.
                    activity.prefs.edit().putStringSet("commidlike", likedIds).apply();
                    activity.loadLikedComments();
                }
                break;
            }
        }
    }
}
