/*
 * Holds one volume value and delivers it to the onVolumeChanged of each listener it is invoked
 * with; a listener that is not a Player.Listener makes the cast throw.
 */
package app.callbacks2;

import com.google.android.exoplayer2.Player;

import playerutil.ListenerSet;

public final class VolumeListener implements ListenerSet.Event {
    public final float volume;

    public VolumeListener(float volume) {
        this.volume = volume;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onVolumeChanged(volume);
    }
}
