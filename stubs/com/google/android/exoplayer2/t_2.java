package com.google.android.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for ExoPlayer's HeartRating (obfuscated as t_2): e is the bundle key of its value.
 */
public class t_2 implements Bundleable {

    public static final String e = "1";

    public t_2() {
    }

    public t_2(float value) {
    }

    @Override
    public Bundle toBundle() {
        // The bundle is always empty and the value is dropped, while ExoPlayer's ratings store
        // their type and value in it.
        return new Bundle();
    }
}
