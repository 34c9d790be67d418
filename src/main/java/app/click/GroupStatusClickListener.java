/*
 * Routes a tap on a list row to the feed's content opener when mode is 0, or to the group messages
 * opener otherwise, casting the stored adapter and item to match. The item's count selects the
 * third argument, and each value is one lower than GroupMessageClickListener passes for the same
 * count. Every other item field is forwarded as is.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class GroupStatusClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Paired with data: both must be the feed types when mode is 0 and the group message types
     * otherwise, or onClick throws ClassCastException.
     */
    public final RecyclerView.Adapter holder;
    public final Object data;

    public GroupStatusClickListener(RecyclerView.Adapter holder, Object data, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special, so negative or larger modes all take the messages branch.
        switch (this.mode) {
            case 0:
                Feed_Posts_List_Activity.PostsAdapter postsAdapter = (Feed_Posts_List_Activity.PostsAdapter) this.holder;
                Feed_Posts_List_Activity.PostItem postItem = (Feed_Posts_List_Activity.PostItem) this.data;
                // Throws NullPointerException at once if the adapter is null.
                postsAdapter.getClass();
                int mediaCount = postItem.mediaCount;
                // Count 7 passes 6, count 8 passes 7, and any other count passes 8.
                if (mediaCount == 7) {
                    Feed_Posts_List_Activity.openGroupContent(postsAdapter.activity, postItem.mediaName, 6, mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                } else if (mediaCount == 8) {
                    Feed_Posts_List_Activity.openGroupContent(postsAdapter.activity, postItem.mediaName, 7, mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                } else {
                    Feed_Posts_List_Activity.openGroupContent(postsAdapter.activity, postItem.mediaName, 8, mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                }
            default:
                Group_Messages_List_Activity.MessageAdapter messageAdapter = (Group_Messages_List_Activity.MessageAdapter) this.holder;
                Group_Messages_List_Activity.Message2 message2 = (Group_Messages_List_Activity.Message2) this.data;
                messageAdapter.getClass();
                int imageCount = message2.imageCount;
                // Count 4 passes 3, count 7 passes 5, and every other count, including 0, passes
                // 4.
                if (imageCount == 4) {
                    Group_Messages_List_Activity.openMessageContent(messageAdapter.activity, message2.messageId, 3, imageCount, message2.mediaIds, message2.mediaServer, message2.attachmentFlags);
                    return;
                } else if (imageCount == 7) {
                    Group_Messages_List_Activity.openMessageContent(messageAdapter.activity, message2.messageId, 5, imageCount, message2.mediaIds, message2.mediaServer, message2.attachmentFlags);
                    return;
                } else {
                    Group_Messages_List_Activity.openMessageContent(messageAdapter.activity, message2.messageId, 4, imageCount, message2.mediaIds, message2.mediaServer, message2.attachmentFlags);
                    return;
                }
        }
    }
}
