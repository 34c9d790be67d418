/*
 * Carries one VideoSize and passes it to each player listener it is invoked on, through
 * onVideoSizeChanged.
 */
package app.callbacks2;

import com.google.android.exoplayer2.Player;

/**
 * Delivers a video size change to a player listener.
 */
public final class VideoSizeListener implements X1.q_2.a_2 {
    public final com.google.android.exoplayer2.video.VideoSize videoSize;
    public VideoSizeListener(com.google.android.exoplayer2.video.VideoSize videoSize) { this.videoSize = videoSize; }
    /**
     * The cast throws ClassCastException for any listener that is not a Player.Listener.
     */
    @Override public void invoke(Object listener) {
        ((Player.Listener) listener).onVideoSizeChanged(videoSize);
    }
}
