/*
 * Handles two kinds of clicks selected by the mode given to the constructor. In mode 0 the data is
 * the feed row's view holder. The listener flips the activity-wide unmuted flag, swaps the mute
 * icon, and sets the volume on both this row's player and the activity's shared playerView player,
 * so the mute state carries across rows. Any other mode treats the data as a group message and
 * opens its content with a variant number picked from imageCount.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Post-related click listener for adapter handlers.
 *
 * Modes:
 * 0. Feed_Posts_List_Activity.PostsAdapter toggles feed video volume.
 * 1. Group_Messages_List_Activity.MessageAdapter opens message content by item type.
 */
public final class PostVolumeClickListener implements View.OnClickListener {
    public final int mode;

    public final RecyclerView.Adapter holder;
    public final Object data;


    public PostVolumeClickListener(RecyclerView.Adapter holder, Object data, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is the feed path; every other mode value is cast to the message adapter.
        switch (mode) {
            case 0: // C: Feed_Posts_List_Activity.PostsAdapter
            {
                Feed_Posts_List_Activity.PostsAdapter adapter =
                        (Feed_Posts_List_Activity.PostsAdapter) holder;
                Feed_Posts_List_Activity.PostsAdapter.PostViewHolder vh =
                        (Feed_Posts_List_Activity.PostsAdapter.PostViewHolder) data;
                // The flag and icon change whether or not any player is attached, so they always
                // agree; each player is touched only when present.
                if (adapter.activity.unmuted) {
                    adapter.activity.unmuted = false;
                    vh.muteButton.setBackgroundResource(R.drawable.ic_volumeoff);
                    // Mute current video
                    if (vh.videoView.getPlayer() != null) {
                        vh.videoView.getPlayer().setVolume(0f);
                    }
                    // Mute current playerView video (none until a neighbour row was laid out)
                    if (adapter.activity.playerView != null && adapter.activity.playerView.getPlayer() != null) {
                        adapter.activity.playerView.getPlayer().setVolume(0f);
                    }
                } else {
                    vh.muteButton.setBackgroundResource(R.drawable.ic_volumeon);
                    adapter.activity.unmuted = true;
                    // Unmute current video
                    if (vh.videoView.getPlayer() != null) {
                        vh.videoView.getPlayer().setVolume(1f);
                    }
                    // Unmute current playerView video (none until a neighbour row was laid out)
                    if (adapter.activity.playerView != null && adapter.activity.playerView.getPlayer() != null) {
                        adapter.activity.playerView.getPlayer().setVolume(1f);
                    }
                }
                break;
            }

            default: // C: Group_Messages_List_Activity.MessageAdapter
            {
                Group_Messages_List_Activity.MessageAdapter adapter =
                        (Group_Messages_List_Activity.MessageAdapter) holder;
                Group_Messages_List_Activity.Message2 item =
                        (Group_Messages_List_Activity.Message2) data;

                // imageCount 7 sends 7, and any other count, such as 8, sends 6; the remaining
                // arguments are the same in both calls.
                if (item.imageCount == 7) {
                    String multiChecked = item.mediaServer;
                    String status = item.attachmentFlags;
                    Group_Messages_List_Activity.openMessageContent(
                            adapter.activity,
                            item.messageId,
                            7,
                            item.imageCount, item.mediaIds, multiChecked, status);
                } else {
                    String multiChecked = item.mediaServer;
                    String status = item.attachmentFlags;
                    Group_Messages_List_Activity.openMessageContent(
                            adapter.activity,
                            item.messageId,
                            6,
                            item.imageCount, item.mediaIds, multiChecked, status);
                }
                break;
            }
        }
    }

}
