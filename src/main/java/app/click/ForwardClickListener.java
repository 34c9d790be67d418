/*
 * Handles a click on either a feed post or a group message, chosen by the mode given to the
 * constructor. The adapter and the item arrive untyped and are cast in onClick, so the caller must
 * pair adapter, data and mode. Feed posts open group messages keyed by imageName. Messages open
 * their content with a numeric variant picked from imageCount.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Click listener for adapter handlers.
 *
 * Modes:
 * 0. Feed_Posts_List_Activity.PostsAdapter opens the group messages for the post.
 * 1. Group_Messages_List_Activity.MessageAdapter opens content variants for
 *    the selected message.
 */
public final class ForwardClickListener implements View.OnClickListener {
    public final int mode;

    public final RecyclerView.Adapter holder;
    public final Object data;


    public ForwardClickListener(RecyclerView.Adapter holder, Object data, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects the feed path; any other mode, including negatives, is treated as a
        // message adapter.
        switch (mode) {
            case 0: // C: Feed_Posts_List_Activity.PostsAdapter
            {
                Feed_Posts_List_Activity.PostsAdapter adapter =
                        (Feed_Posts_List_Activity.PostsAdapter) holder;
                Feed_Posts_List_Activity.PostItem item =
                        (Feed_Posts_List_Activity.PostItem) data;
                // String.valueOf keeps a null imageName from throwing; it is passed on as "null".
                String imageName = String.valueOf(item.imageName);
                Feed_Posts_List_Activity.openGroupMessages(adapter.activity, imageName);
                break;
            }

            default: // C: Group_Messages_List_Activity.MessageAdapter
            {
                Group_Messages_List_Activity.MessageAdapter adapter =
                        (Group_Messages_List_Activity.MessageAdapter) holder;
                Group_Messages_List_Activity.Message2 item =
                        (Group_Messages_List_Activity.Message2) data;

                // Chooses the variant argument: imageCount 8 sends 7, and any other count, e.g. 3,
                // sends 8. Both calls otherwise pass the same message fields in the same order.
                if (item.imageCount == 8) {
                    String multiChecked = item.mediaServer;
                    String status = item.attachmentFlags;
                    Group_Messages_List_Activity.openMessageContent(
                            adapter.activity,
                            item.messageId,
                            7,
                            item.imageCount,
                            item.mediaIds,
                            multiChecked,
                            status);
                } else {
                    String multiChecked = item.mediaServer;
                    String status = item.attachmentFlags;
                    Group_Messages_List_Activity.openMessageContent(
                            adapter.activity,
                            item.messageId,
                            8,
                            item.imageCount, item.mediaIds, multiChecked, status);
                }
                break;
            }
        }
    }

}
