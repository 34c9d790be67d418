/*
 * Carries one repeat mode and passes it to the onRepeatModeChanged of each listener it is invoked
 * with; a listener that is not a Player.Listener makes the cast throw.
 */
package app.callbacks2;

import com.google.android.exoplayer2.Player;

import playerutil.ListenerSet;

public final class RepeatModeListener implements ListenerSet.Event {
    public final int repeatMode;

    public RepeatModeListener(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRepeatModeChanged(repeatMode);
    }
}
