package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

/**
 * Stand-in for DivKit's DynamicCardHeightCalculator (com.yandex.div.internal.widget.tabs): keeps
 * what it is built from and measures nothing.
 */
public class DynamicCardHeightCalculator implements ViewPagerFixedSizeLayout.HeightCalculator {

    public final ViewGroup container;
    public final HeightCalculatorFactory.MeasureTabHeightFn measure;
    public final HeightCalculatorFactory.GetTabCountFn count;

    public DynamicCardHeightCalculator(ViewGroup container, HeightCalculatorFactory.MeasureTabHeightFn measure,
            HeightCalculatorFactory.GetTabCountFn count) {
        this.container = container;
        this.measure = measure;
        this.count = count;
    }
}
