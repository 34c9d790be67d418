/*
 * Holds a width and a height and, on invoke, reports them to a Player.Listener through
 * onSurfaceSizeChanged, width first, the same order the constructor takes them in.
 */
package app.callbacks2;

import com.google.android.exoplayer2.Player;

import playerutil.ListenerSet;

public final class SurfaceSizeListener implements ListenerSet.Event {
    public final int height;
    public final int width;

    public SurfaceSizeListener(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onSurfaceSizeChanged(width, height);
    }
}
