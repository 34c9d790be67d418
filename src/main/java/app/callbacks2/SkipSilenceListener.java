/*
 * Carries one skip-silence flag and passes it to each player listener it is invoked on.
 */
package app.callbacks2;

import com.google.android.exoplayer2.Player;

/**
 * Delivers a skip-silence change to a player listener.
 */
public final class SkipSilenceListener implements X1.q_2.a_2 {
    /**
     * Fixed at construction, so every invocation reports the same value.
     */
    public final boolean skipSilence;
    public SkipSilenceListener(boolean skipSilence) { this.skipSilence = skipSilence; }
    @Override public void invoke(Object listener) {
        ((Player.Listener) listener).onSkipSilenceEnabledChanged(skipSilence);
    }
}
