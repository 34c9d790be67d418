/*
 * Adds the comments activity's current messageId to the string set kept under the preference key
 * "mesidlike", then calls loadMessageLikes so the activity reloads its like state.
 * CommentLikeClickListener starts it on its own thread when a like is added.
 */
package app.handlers;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class AddLikedMessageRunnable implements java.lang.Runnable {
    public final Group_Comments_List_Activity activity;

    public AddLikedMessageRunnable(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Group_Comments_List_Activity activity = this.activity;
        String messageId = activity.messageId;
        if (activity.prefs.contains("mesidlike")) {
            // The stored collection is copied into a new HashSet before the id is added; if the id
            // is already there, the set is unchanged because a set holds no duplicates.
            HashSet likedIds = new HashSet<>((Collection) androidx.appcompat.widget.i0_2.b(activity.prefs, "mesidlike"));
            likedIds.add(messageId);
            androidx.appcompat.widget.h0_2.b(activity.prefs, "mesidlike", likedIds);
        } else {
            // With no entry yet, a set holding only this id is written.
            HashSet newLikedIds = new HashSet<>();
            newLikedIds.add(messageId);
            androidx.appcompat.widget.h0_2.b(activity.prefs, "mesidlike", newLikedIds);
        }
        activity.loadMessageLikes();
    }
}
