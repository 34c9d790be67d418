package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's Timeline as seen by the obfuscated player state (D_2): b is the empty
 * timeline.
 */
public class D_2 {
    public static final D_2 b = new D_2();
}
