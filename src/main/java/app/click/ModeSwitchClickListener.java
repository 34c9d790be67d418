/*
 * Opens the group content of a feed post, choosing the fourth argument from mediaCount; all other
 * arguments are identical in both branches.
 */
package app.click;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Click listener for a feed post that opens its group content, choosing the
 * content mode from the post's media count.
 */
public final class ModeSwitchClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter holder;
    public final Feed_Posts_List_Activity.PostItem item;

    public ModeSwitchClickListener(Feed_Posts_List_Activity.PostsAdapter holder,
                                 Feed_Posts_List_Activity.PostItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // For example, mediaCount 8 sends 8, while mediaCount 2 or any other count sends 9.
        if (item.mediaCount == 8) {
            // The local names are swapped compared with the other listeners, but the argument
            // order is still mediaServer, then mediaFlags.
            String status = item.mediaServer;
            String multiChecked = item.mediaFlags;
            Feed_Posts_List_Activity.openGroupContent(
                    holder.activity,
                    item.mediaName,
                    8,
                    item.mediaCount,
                    item.videoStatus, status, multiChecked);
        } else {
            String status = item.mediaServer;
            String multiChecked = item.mediaFlags;
            Feed_Posts_List_Activity.openGroupContent(
                    holder.activity,
                    item.mediaName,
                    9,
                    item.mediaCount,
                    item.videoStatus, status, multiChecked);
        }
    }
}
