package com.google.android.exoplayer2;

/**
 * Stand-in for an obfuscated ExoPlayer class (l_2): only its nested callback interface e_2.
 */
public class l_2 {

    public interface e_2 {
    }
}
