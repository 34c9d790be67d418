package com.google.android.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for ExoPlayer's Bundleable (obfuscated as f_2), with its creator (a_2).
 */
public interface f_2 {

    interface a_2 {
        f_2 fromBundle(Bundle bundle);
    }
}
