package com.yandex.div.internal.widget.tabs;

/**
 * Stand-in for DivKit's BaseDivTabbedCardUi (com.yandex.div.internal.widget.tabs): b() gives the
 * tab count, which is 0 here.
 */
public class BaseDivTabbedCardUi {

    public static int b(BaseDivTabbedCardUi ui) {
        return 0;
    }
}
