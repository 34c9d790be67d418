package app.callbacks2;

import T3.r_2;

import com.google.android.exoplayer2.Player;

import java.util.List;

/**
 * Delivers a list of cues to a player listener.
 */
public final class CuesListener implements X1.q_2.a_2 {
    public final List cues;
    /**
     * The r_2 argument is kept as a plain List and passed to onCues as it is.
     */
    public CuesListener(r_2 cues) { this.cues = cues; }
    @Override public void invoke(Object listener) {
        ((Player.Listener) listener).onCues(cues);
    }
}
