/*
 * Holds a shuffle flag and passes it to the onShuffleModeEnabledChanged of each listener it is
 * invoked with; a listener that is not a Player.Listener makes the cast throw ClassCastException.
 */
package app.callbacks2;

import com.google.android.exoplayer2.Player;

import playerutil.ListenerSet;

public final class ShuffleModeListener implements ListenerSet.Event {
    public final boolean shuffleModeEnabled;

    public ShuffleModeListener(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onShuffleModeEnabledChanged(shuffleModeEnabled);
    }
}
