package app.click;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * A single-responsibility click listener for the "view comments" action on a feed post.
 * Comments are opened only when the post's comments status is not 1.
 */
public final class ViewCommentsClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter holder;
    public final Feed_Posts_List_Activity.PostItem item;

    public ViewCommentsClickListener(Feed_Posts_List_Activity.PostsAdapter holder,
                                     Feed_Posts_List_Activity.PostItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Only status 1 makes the tap do nothing. Every other value, including 0 and negatives,
        // opens the comments.
        if (item.type != 1) {
            String gMediaName;
            gMediaName = String.valueOf(item.mediaName);
            holder.activity.openComments(gMediaName);
        }
    }
}
