package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Stand-in for ExoPlayer's MediaSourceList (obfuscated as s_2): h is the analytics collector its
 * forwarding listener (a_2) reports to.
 */
public class s_2 {

    public EventCollector h;

    /** Stands for the analytics collector; m() reports a released DRM session. */
    public interface EventCollector {
        void m(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);
    }

    public static class a_2 {
        public s_2 this$0;
    }
}
