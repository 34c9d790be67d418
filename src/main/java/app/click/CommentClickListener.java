/*
 * Opens the comment screen for one feed post through the adapter's activity, keyed by the post's
 * mediaName; RepostClickListener does the same.
 */
package app.click;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * A single-responsibility click listener for the "comment" action on a feed post.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter holder;
    public final Feed_Posts_List_Activity.PostItem item;

    public CommentClickListener(Feed_Posts_List_Activity.PostsAdapter holder,
                                Feed_Posts_List_Activity.PostItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        String gMediaName;
        // String.valueOf turns a null mediaName into the text "null" instead of throwing.
        gMediaName = String.valueOf(item.mediaName);
        holder.activity.openComments(gMediaName);
    }
}
