package com.yandex.div.internal.widget.tabs;

/**
 * Stand-in for DivKit's ViewPagerFixedSizeLayout (com.yandex.div.internal.widget.tabs): only its
 * height calculator type.
 */
public class ViewPagerFixedSizeLayout {

    public interface HeightCalculator {
    }
}
