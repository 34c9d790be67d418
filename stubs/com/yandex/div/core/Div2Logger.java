/*
 * Empty default hooks for clicks, menu picks and shown or gone views, each overridable.
 */
package com.yandex.div.core;

import android.net.Uri;
import android.view.View;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivDisappearAction;
import com.yandex.div2.DivVisibilityAction;

/**
 * Stand-in for DivKit's Div2Logger (com.yandex.div.core): the calls the bundled library pieces
 * forward to; each logs nothing.
 */
public interface Div2Logger {

    default void logClick(Div2View divView, View view, DivAction action) {
    }

    default void logDoubleClick(Div2View divView, View view, DivAction action) {
    }

    default void logLongClick(Div2View divView, View view, DivAction action) {
    }

    default void logPopupMenuItemClick(Div2View divView, int itemIndex, String text, Uri uri) {
    }

    default void logViewDisappeared(Div2View divView, View view, DivDisappearAction action) {
    }

    default void logViewShown(Div2View divView, View view, DivVisibilityAction action) {
    }
}
