/*
 * Dispatches a row tap by mode: 0 opens feed post content through the feed activity, and any other
 * value opens group message content. Feed mode folds the count into two outcomes, while messages
 * mode always passes the same constant.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class RepostStatusClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter holder;
    /**
     * Must be a feed post item when mode is 0 and a group message otherwise, matching the adapter,
     * or the casts in onClick fail.
     */
    public final Object data;

    public RepostStatusClickListener(RecyclerView.Adapter holder, Object data, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Feed_Posts_List_Activity.PostsAdapter postsAdapter = (Feed_Posts_List_Activity.PostsAdapter) this.holder;
                Feed_Posts_List_Activity.PostItem postItem = (Feed_Posts_List_Activity.PostItem) this.data;
                // getClass() throws NullPointerException if the adapter is null.
                postsAdapter.getClass();
                int mediaCount = postItem.mediaCount;
                // Counts 5 and 8 both pass 5; every other count, e.g. 7, passes 6.
                if (mediaCount == 5 || mediaCount == 8) {
                    Feed_Posts_List_Activity.openGroupContent(postsAdapter.activity, postItem.mediaName, 5, mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                } else {
                    Feed_Posts_List_Activity.openGroupContent(postsAdapter.activity, postItem.mediaName, 6, mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                }
            default:
                Group_Messages_List_Activity.MessageAdapter messageAdapter = (Group_Messages_List_Activity.MessageAdapter) this.holder;
                Group_Messages_List_Activity.Message2 message2 = (Group_Messages_List_Activity.Message2) this.data;
                messageAdapter.getClass();
                // Passes 3 for every message, with imageCount only forwarded.
                Group_Messages_List_Activity.openMessageContent(messageAdapter.activity, message2.messageId, 3, message2.imageCount, message2.mediaIds, message2.mediaServer, message2.attachmentFlags);
                return;
        }
    }
}
