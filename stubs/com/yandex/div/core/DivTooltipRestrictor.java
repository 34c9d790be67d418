package com.yandex.div.core;

import android.view.View;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivTooltip;

/**
 * Stand-in for DivKit's DivTooltipRestrictor (com.yandex.div.core): decides whether a tooltip may
 * be shown.
 */
public interface DivTooltipRestrictor {

    boolean canShowTooltip(View anchor, DivTooltip tooltip);

    boolean canShowTooltip(Div2View divView, View anchor, DivTooltip tooltip);

    boolean canShowTooltip(Div2View divView, View anchor, DivTooltip tooltip, boolean isHover);

    DivTooltipShownCallback getTooltipShownCallback();

    interface DivTooltipShownCallback {
    }
}
