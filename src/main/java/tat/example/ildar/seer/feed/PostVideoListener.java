/*
 * Attached to a player as a Player.Listener, it reacts only to playback state changes and drives
 * the controller of the row's video view through holder; STATE_BUFFERING falls into the default
 * branch.
 */
package tat.example.ildar.seer.feed;

import com.google.android.exoplayer2.Player;

/**
 * Follows the playback state of a feed row's video: the player view's controls are hidden while
 * the player is idle or has ended, and shown once it is ready. Buffering changes nothing.
 */
public final class PostVideoListener implements Player.Listener {
    public final Feed_Posts_List_Activity.PostsAdapter.PostViewHolder holder;

    public PostVideoListener(Feed_Posts_List_Activity.PostsAdapter.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
            case Player.STATE_ENDED:
                holder.videoView.hideController();
                break;
            case Player.STATE_READY:
                holder.videoView.showController();
                break;
            default:
                break;
        }
    }
}
