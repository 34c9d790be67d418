package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

/**
 * Stand-in for DivKit's HeightCalculatorFactory (com.yandex.div.internal.widget.tabs): makes the
 * height calculator of a tabs card.
 */
public interface HeightCalculatorFactory {

    ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup container,
            MeasureTabHeightFn measure, GetTabCountFn count);

    interface MeasureTabHeightFn {
    }

    interface GetTabCountFn {
        int a();
    }
}
