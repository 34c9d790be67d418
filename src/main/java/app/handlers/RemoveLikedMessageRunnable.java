/*
 * Removes the activity's current messageId from the "mesidlike" string set and then calls
 * loadMessageLikes. CommentLikeClickListener starts it on a new thread when a like is taken back.
 */
package app.handlers;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class RemoveLikedMessageRunnable implements java.lang.Runnable {
    public final Group_Comments_List_Activity activity;

    public RemoveLikedMessageRunnable(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Group_Comments_List_Activity activity = this.activity;
        String messageId = activity.messageId;
        // With no stored key there is nothing to remove, so neither the write nor the reload
        // happens.
        if (activity.prefs.contains("mesidlike")) {
            HashSet likedIds = new HashSet<>((Collection) androidx.appcompat.widget.i0_2.b(activity.prefs, "mesidlike"));
            likedIds.remove(messageId);
            // The edited copy is written with apply, which commits in the background; the reload
            // below does not wait for it.
            activity.prefs.edit().putStringSet("mesidlike", likedIds).apply();
            activity.loadMessageLikes();
        }
    }
}
