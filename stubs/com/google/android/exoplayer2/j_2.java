// Stands in for ExoPlayer under the shrunk name com.google.android.exoplayer2.j_2: a player that
// hands every call on to a real ExoPlayer (f = the player listeners are told of).
package com.google.android.exoplayer2;

public class j_2 extends ForwardingPlayer {
    public final Player f;

    public j_2(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.f = this;
    }
}
