/*
 * Shows or hides the playback controller of one message row's video view as the player's playback
 * state changes, and ignores every other player event. The row holder is fixed at construction,
 * and onPlaybackStateChanged is the only callback with a body, reaching the view through the
 * holder's videoView field. Ready shows the controller, idle and ended hide it, and buffering
 * leaves it as it was, so controls already shown stay visible through a rebuffer.
 */
package tat.example.ildar.seer.groups;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public final class GroupMessagesPlaybackListener implements Player.Listener {
    /**
     * The row whose videoView this listener drives; it is set once, and every state callback that
     * acts goes through it.
     */
    public final Group_Messages_List_Activity.MessageAdapter.MessageHolder holder;

    /**
     * No null check is made here, so a null holder fails only later, with a NullPointerException,
     * when an idle, ready or ended state arrives.
     */
    public GroupMessagesPlaybackListener(final Group_Messages_List_Activity.MessageAdapter.MessageHolder holder) {
        this.holder = holder;
    }

    /**
     * The player calls onEvents after the individual callbacks of a batch; it is left empty, so
     * all handling happens in onPlaybackStateChanged.
     */
    @Override
    public void onEvents(final Player player, final Player.Events events) {
    }

    @Override
    public void onTimelineChanged(final Timeline timeline, final int reason) {
    }

    @Override
    public void onMediaItemTransition(final MediaItem mediaItem, final int reason) {
    }

    @Override
    public void onTracksChanged(final Tracks tracks) {
    }

    @Override
    public void onIsLoadingChanged(final boolean isLoading) {
    }

    // 1 idle, 2 buffering, 3 ready, 4 ended
    @Override
    public void onPlaybackStateChanged(final int playbackState) {
        // Nested checks map the state code to an action. For 3 the first two tests pass and the
        // third fails, so the else branch shows the controller. For 2 the second test fails and
        // nothing happens. For 1 the outer else hides it, and for 4 the innermost branch hides it.
        // Any other code matches no branch and changes nothing.
        if (playbackState != 1) {
            if (playbackState != 2) {
                if (playbackState != 3) {
                    if (playbackState == 4) {
                        this.holder.videoView.hideController();
                    }
                } else {
                    this.holder.videoView.showController();
                }
            }
        } else {
            this.holder.videoView.hideController();

        }
    }

    @Override
    public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(final int playbackSuppressionReason) {
    }

    @Override
    public void onIsPlayingChanged(final boolean isPlaying) {
    }

    @Override
    public void onRepeatModeChanged(final int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(final boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerError(final PlaybackException error) {
    }

    @Override
    public void onPlayerErrorChanged(final PlaybackException error) {
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
    }

    @Override
    public void onPositionDiscontinuity(final int reason) {
    }

    @Override
    public void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
    }

    @Override
    public void onTrackSelectionParametersChanged(final TrackSelectionParameters parameters) {
    }

    @Override
    public void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
    }

    @Override
    public void onLoadingChanged(final boolean isLoading) {
    }

    @Override
    public void onCues(final List cues) {
    }

    @Override
    public void onCues(final CueGroup cueGroup) {
    }

    @Override
    public void onMetadata(final Metadata metadata) {
    }

    @Override
    public void onVideoSizeChanged(final VideoSize videoSize) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(final boolean skipSilenceEnabled) {
    }

    @Override
    public void onVolumeChanged(final float volume) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onAvailableCommandsChanged(final Player.Commands availableCommands) {
    }

    @Override
    public void onSurfaceSizeChanged(final int width, final int height) {
    }

}
