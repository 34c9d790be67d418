/*
 * Handles a click on a feed or group list row, with type choosing the branch and fixing how holder
 * and data are cast. Type 0 treats them as a PostsAdapter and a PostItem and opens the post's
 * content with action 1; every other type treats them as a MessageAdapter and a Message2 and opens
 * that message by its id.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostItem;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.Message2;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter;

public final class ListItemClickListener implements View.OnClickListener {

    /**
     * Must match the holder and data passed in, since a mismatch throws ClassCastException only
     * when the row is clicked.
     */
    public final int              type;
    public final RecyclerView.Adapter holder;
    public final Object           data;

    public ListItemClickListener(final RecyclerView.Adapter holder, final Object data, final int type) {
        this.type = type;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(final View view) {
        int type = this.type;
        Object data = this.data;
        RecyclerView.Adapter holder = this.holder;
        switch (type) {
            case 0:
                final PostsAdapter viewHolder0         = (PostsAdapter) holder;
                final PostItem     post        = (PostItem) data;
                String             mediaName   = post.mediaName;
                String             mediaLabel1 = post.mediaServer;
                String             mediaLabel2 = post.mediaFlags;
                // Arguments go in this order: activity, mediaName, action 1, mediaCount,
                // videoStatus, mediaServer, mediaFlags.
                Feed_Posts_List_Activity.openGroupContent(viewHolder0.activity, mediaName, 1, post.mediaCount, post.videoStatus, mediaLabel1, mediaLabel2);
                break;
            default:
                final MessageAdapter viewHolder2 = (MessageAdapter) holder;
                final Message2       message     = (Message2) data;
                // messageId is turned into its string form with String.valueOf because openMessage
                // is given the id as text.
                final String mesid2 = String.valueOf(message.messageId);
                final ArrayList<Message2> messages2 = Group_Messages_List_Activity.messages;
                viewHolder2.activity.openMessage(mesid2);
        }
    }
}
