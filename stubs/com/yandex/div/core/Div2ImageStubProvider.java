package com.yandex.div.core;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for DivKit's Div2ImageStubProvider (com.yandex.div.core): the placeholder drawn while an
 * image loads.
 */
public interface Div2ImageStubProvider {
    Drawable getImageStubDrawable(int color);
}
