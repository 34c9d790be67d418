/*
 * Click handler bound to one adapter and one post that picks an action number from the post's
 * mediaCount and opens the post's content through the adapter's activity.
 */
package app.click;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostItem;

/**
 * Opens a post's content with action 7 for posts whose count is 8, otherwise with action 8.
 */
public final class PostActionSwapClickListener implements View.OnClickListener {
    /**
     * Read only on click, so changes made to the post's fields after binding are seen by the next
     * click.
     */
    public final Feed_Posts_List_Activity.PostsAdapter viewHolder;
    public final Feed_Posts_List_Activity.PostItem     post;


    public PostActionSwapClickListener(final Feed_Posts_List_Activity.PostsAdapter viewHolder, final Feed_Posts_List_Activity.PostItem post) {

        this.viewHolder = viewHolder;
        this.post = post;
    }

    @Override
    public final void onClick(final View view) {
        PostItem postData    = this.post;
        String   mediaName   = postData.mediaName;
        int      mediaOption = postData.mediaCount;
        String   mediaFlags  = postData.videoStatus;
        String   mediaLabel1 = postData.mediaServer;
        String   mediaLabel2 = postData.mediaFlags;

        // For example mediaCount 8 passes action 7, while 6 or 9 passes action 8; mediaCount
        // itself is also passed on, and videoStatus goes in the fifth position.
        if (mediaOption == 8) {

            Feed_Posts_List_Activity.openGroupContent(this.viewHolder.activity, mediaName, 7, mediaOption, mediaFlags, mediaLabel1, mediaLabel2);


        } else {
            Feed_Posts_List_Activity.openGroupContent(this.viewHolder.activity, mediaName, 8, mediaOption, mediaFlags, mediaLabel1, mediaLabel2);
        }
    }
}
