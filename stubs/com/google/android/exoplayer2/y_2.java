package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's Rating (obfuscated as y_2): b is the bundle key of the rating type.
 */
public class y_2 {
    public static final String b = "0";
}
