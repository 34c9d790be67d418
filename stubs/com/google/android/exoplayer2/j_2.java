// Stands in for ExoPlayer under the shrunk name com.google.android.exoplayer2.j_2: a player that
// hands every call on to a real ExoPlayer (H = setMediaItem, n = addListener, o = isPlaying,
// F(command, position) = seek within the current item; f = the player listeners are told of;
// l.a = addListener).
package com.google.android.exoplayer2;

public class j_2 extends ForwardingPlayer {
    public final ExoPlayer exoPlayer;
    public final Player f;
    public final Listeners l = new Listeners();

    public j_2(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.exoPlayer = exoPlayer;
        this.f = this;
    }

    /** The player's listener set: a adds a listener. */
    public final class Listeners {
        public final void a(Player.Listener listener) {
            addListener(listener);
        }
    }

    public final void H(MediaItem mediaItem) {
        setMediaItem(mediaItem);
    }

    public final void H(p_2 mediaItem) {
        setMediaItem(mediaItem.item);
    }

    public final void n(Player.Listener listener) {
        addListener(listener);
    }

    public final boolean o() {
        return isPlaying();
    }

    public final void F(int seekCommand, long positionMs) {
        seekTo(positionMs);
    }
}
