/*
 * A Runnable whose constructor keeps neither of its arguments.
 */
package app.ads;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;

/**
 * Ignores its arguments; running it always throws.
 */
public final class ThrowingAdTask implements Runnable {
    public ThrowingAdTask(AdsLoader.EventListener listener,AdPlaybackState adPlaybackState) {

    }

    @Override
    public final void run() {
        // Throwing null raises a NullPointerException on whichever thread runs the task.
        throw null;
    }
}
