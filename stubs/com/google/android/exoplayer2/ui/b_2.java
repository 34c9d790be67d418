package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for ExoPlayer's DefaultTimeBar (obfuscated as ui.b_2): G is the scrubber scale and b the
 * seek bounds redrawn when it changes; f() stops scrubbing.
 */
public class b_2 extends View {

    public float G;
    public Rect b = new Rect();

    public b_2(Context context) {
        super(context);
    }

    /** Stops scrubbing; there is none to stop. */
    public void f(boolean canceled) {
    }
}
