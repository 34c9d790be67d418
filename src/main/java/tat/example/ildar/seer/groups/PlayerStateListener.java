/*
 * ExoPlayer listener for a media row that hides the row's loading indicator when playback reaches
 * the idle, ready or ended state. Buffering leaves the indicator's visibility unchanged.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import com.google.android.exoplayer2.Player;

public final class PlayerStateListener implements Player.Listener {
    public final Group_Open_Content_Activity.MediaAdapter.MediaViewHolder holder;

    public PlayerStateListener(Group_Open_Content_Activity.MediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            // Idle is handled like ready and ended, so a player that stops or drops back to idle
            // after an error also hides the indicator.
            case Player.STATE_IDLE: {
                holder.loading.setVisibility(View.INVISIBLE);
                break;
            }
            case Player.STATE_BUFFERING: {
                // No change while buffering, so whatever visibility the indicator had stays until
                // another state arrives.
                break;
            }
            case Player.STATE_READY: {
                holder.loading.setVisibility(View.INVISIBLE);
                break;
            }
            case Player.STATE_ENDED: {
                holder.loading.setVisibility(View.INVISIBLE);
                break;

            }
        }
    }
}
