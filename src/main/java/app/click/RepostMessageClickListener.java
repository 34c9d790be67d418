/*
 * Sends a tap on a row to one of two content openers picked by mode: 0 for feed posts, anything
 * else for group messages, with the stored adapter and item cast to the matching types. In feed
 * mode the post's count picks the third argument, two lower than GroupMessageClickListener passes
 * for the same count. In messages mode the argument is fixed and the image count only passes
 * through.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class RepostMessageClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter holder;
    public final Object data;

    public RepostMessageClickListener(RecyclerView.Adapter holder, Object data, int mode) {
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
                // Fails fast with NullPointerException if the adapter is null.
                postsAdapter.getClass();
                int mediaCount = postItem.mediaCount;
                // Count 7 passes 5, count 8 passes 6, and any other count passes 7.
                if (mediaCount == 7) {
                    Feed_Posts_List_Activity.openGroupContent(postsAdapter.activity, postItem.mediaName, 5, mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                } else if (mediaCount == 8) {
                    Feed_Posts_List_Activity.openGroupContent(postsAdapter.activity, postItem.mediaName, 6, mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                } else {
                    Feed_Posts_List_Activity.openGroupContent(postsAdapter.activity, postItem.mediaName, 7, mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                }
            default:
                Group_Messages_List_Activity.MessageAdapter messageAdapter = (Group_Messages_List_Activity.MessageAdapter) this.holder;
                Group_Messages_List_Activity.Message2 message2 = (Group_Messages_List_Activity.Message2) this.data;
                messageAdapter.getClass();
                // Always passes 4, whatever imageCount holds, and the count is still forwarded as
                // the fourth argument.
                Group_Messages_List_Activity.openMessageContent(messageAdapter.activity, message2.messageId, 4, message2.imageCount, message2.mediaIds, message2.mediaServer, message2.attachmentFlags);
                return;
        }
    }
}
