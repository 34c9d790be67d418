package app.click;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Single-responsibility click listener: open group messages for a feed post.
 * Holds the adapter (holder) context and the post item needed for navigation.
 */
public final class OpenPostClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter holder;
    public final Feed_Posts_List_Activity.PostItem item;

    public OpenPostClickListener(Feed_Posts_List_Activity.PostsAdapter holder,
                                 Feed_Posts_List_Activity.PostItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // This is the same navigation as mode 0 of ReplyClickListener and ForwardClickListener,
        // fixed to feed posts with no mode switch.
        String imageName = String.valueOf(item.imageName);
        Feed_Posts_List_Activity.openGroupMessages(holder.activity, imageName);
    }
}
