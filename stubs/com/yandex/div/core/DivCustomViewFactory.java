package com.yandex.div.core;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivCustom;

/**
 * Stand-in for DivKit's DivCustomViewFactory (com.yandex.div.core): builds the view of a custom div.
 */
public interface DivCustomViewFactory {

    void create(DivCustom div, Div2View divView, OnViewCreatedListener listener);

    interface OnViewCreatedListener {
    }
}
