/*
 * ExoPlayer listener for the comments screen that reacts only to playback state changes, showing
 * or hiding the controller of the activity's playerView. Every other callback is an empty
 * override.
 */
package app.handlers;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class PlayerStateListener implements Player.Listener {
    public final Group_Comments_List_Activity activity;

    public PlayerStateListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // The values are Player state constants: 1 (idle) and 4 (ended) hide the controls, 3
        // (ready) shows them, and 2 (buffering) leaves them as they are.
        switch (state) {
            case 1:
                this.activity.playerView.hideController();
                break;
            case 2:
                break;
            case 3:
                this.activity.playerView.showController();
                break;
            case 4:
                // Any state value other than 1 to 4 is ignored.
                this.activity.playerView.hideController();
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public final void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    /**
     * Controller visibility follows playback state, not isPlaying, so pausing alone leaves it
     * unchanged.
     */
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    /**
     * Playback errors are not handled here, so the controller stays as the last state change left
     * it.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    /**
     * This combined callback is left empty, so each state change is handled only once, in
     * onPlaybackStateChanged.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    /**
     * Both the list and CueGroup forms of onCues are empty, so this listener draws no subtitles.
     */
    @Override
    public final void onCues(List cues) {
    }

    /**
     * Both position discontinuity overloads are empty, so seeks and transitions do not change
     * controller visibility.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition, int reason) {
    }
}
