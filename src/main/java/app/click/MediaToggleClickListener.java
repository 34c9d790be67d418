/*
 * Handles clicks for three different lists, selected by the mode integer given to the constructor;
 * target and payload are cast in onClick to the types that mode expects. Mode 0 opens a post's
 * group content with the fixed value 2. Mode 1 opens a profile exactly as
 * ActionDispatchClickListener's default branch does. Every other mode toggles the content
 * activity's shared audioOn flag, swaps the volume button background and sets the volume of the
 * activity's player, so all rows of that adapter share one mute state.
 */
package app.click;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

/**
 * Media toggle click listener for adapter targets.
 *
 * Modes:
 * 0. Feed_Posts_List_Activity.PostsAdapter opens the tapped post media route.
 * 1. Group_Comments_List_Activity.CommentsAdapter opens the tapped comment profile.
 * 2. Group_Open_Content_Activity.MediaAdapter toggles muted player audio.
 */
public final class MediaToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public MediaToggleClickListener(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Mode values above 1, and negative ones, all reach the default audio branch.
        switch (mode) {
            case 0: // C: Feed_Posts_List_Activity.PostsAdapter
            {
                Feed_Posts_List_Activity.PostsAdapter adapter =
                        (Feed_Posts_List_Activity.PostsAdapter) target;
                Feed_Posts_List_Activity.PostItem item =
                        (Feed_Posts_List_Activity.PostItem) payload;
                String imageName = item.mediaName;
                String multiChecked = item.mediaServer;
                String status = item.mediaFlags;
                // Same call as ActionDispatchClickListener's mode 0, except for the fixed value 2
                // in place of 3.
                Feed_Posts_List_Activity.openGroupContent(
                        adapter.activity,
                        imageName,
                        2,
                        item.mediaCount,
                        item.videoStatus,
                        multiChecked,
                        status);
                break;
            }

            case 1: // C: Group_Comments_List_Activity.CommentsAdapter
            {
                Group_Comments_List_Activity.CommentsAdapter adapter =
                        (Group_Comments_List_Activity.CommentsAdapter) target;
                Group_Comments_List_Activity.CommentItem item =
                        (Group_Comments_List_Activity.CommentItem) payload;
                adapter.activity.playSound();
                adapter.activity.openProfile(item.avatarId, "0");
                break;
            }

            default: // C: Group_Open_Content_Activity.MediaAdapter
            {
                Group_Open_Content_Activity.MediaAdapter adapter =
                        (Group_Open_Content_Activity.MediaAdapter) target;
                // In this mode the payload is the row's view holder, not a data item, because the
                // volume button lives on it.
                Group_Open_Content_Activity.MediaAdapter.MediaViewHolder holder =
                        (Group_Open_Content_Activity.MediaAdapter.MediaViewHolder) payload;
                // The flag and icon change even when no player is attached; only the setVolume
                // call is skipped when player is null.
                if (adapter.activity.audioOn) {
                    adapter.activity.audioOn = false;
                    holder.volumeButton.setBackgroundResource(R.drawable.ic_volumeoff);
                    com.google.android.exoplayer2.ExoPlayer player = adapter.activity.player;
                    // setVolume(0f) silences the player without pausing it, and setVolume(1f) in
                    // the other branch restores full volume.
                    if (player != null) player.setVolume(0f);
                } else {
                    holder.volumeButton.setBackgroundResource(R.drawable.ic_volumeon);
                    adapter.activity.audioOn = true;
                    com.google.android.exoplayer2.ExoPlayer player = adapter.activity.player;
                    if (player != null) player.setVolume(1f);
                }
                break;
            }
        }
    }
}
