/*
 * Opens the comment screen of a feed post, keyed by the post's mediaName; it behaves the same as
 * CommentClickListener.
 */
package app.click;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * A single-responsibility click listener that opens the comments of a feed post
 * through activity.openComments.
 */
public final class RepostClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter holder;
    public final Feed_Posts_List_Activity.PostItem item;

    public RepostClickListener(Feed_Posts_List_Activity.PostsAdapter holder,
                               Feed_Posts_List_Activity.PostItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        String gMediaName;
        // A null mediaName is passed on as the text "null" rather than causing an exception.
        gMediaName = String.valueOf(item.mediaName);
        holder.activity.openComments(gMediaName);
    }
}
