/*
 * Routes a click on a list row to one of two screens, chosen by the integer mode fixed at
 * construction. The target and payload are stored as plain Objects and cast inside onClick to the
 * adapter and item types the mode expects. A caller must therefore pair target, payload and mode
 * correctly, or the cast throws ClassCastException on the first click.
 */
package app.click;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Action-dispatch click listener for adapter action handlers.
 *
 * Modes:
 * 0. Feed_Posts_List_Activity.PostsAdapter opens the post's group content.
 * 1. Group_Comments_List_Activity.CommentsAdapter opens the selected profile.
 */
public final class ActionDispatchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public ActionDispatchClickListener(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects the feed adapter and post; every other value, not just 1, falls through
        // to the comments branch.
        switch (mode) {
            case 0: // C: Feed_Posts_List_Activity.PostsAdapter
            {
                Feed_Posts_List_Activity.PostsAdapter adapter =
                        (Feed_Posts_List_Activity.PostsAdapter) target;
                Feed_Posts_List_Activity.PostItem item =
                        (Feed_Posts_List_Activity.PostItem) payload;
                String imageName = item.mediaName;
                String multiChecked = item.mediaServer;
                String status = item.mediaFlags;
                // Passes the post's media name, server and flag strings with the fixed value 3;
                // MediaToggleClickListener makes the same call with 2.
                Feed_Posts_List_Activity.openGroupContent(adapter.activity,
                        imageName,
                        3,
                        item.mediaCount,
                        item.videoStatus, multiChecked, status);
                break;
            }

            default: // C: Group_Comments_List_Activity.CommentsAdapter
            {
                Group_Comments_List_Activity.CommentsAdapter adapter =
                        (Group_Comments_List_Activity.CommentsAdapter) target;
                Group_Comments_List_Activity.CommentItem item =
                        (Group_Comments_List_Activity.CommentItem) payload;
                // The sound plays before the profile of the comment's avatarId opens, with "0" as
                // the second argument.
                adapter.activity.playSound();
                adapter.activity.openProfile(item.avatarId, "0");
                break;
            }
        }
    }
}
