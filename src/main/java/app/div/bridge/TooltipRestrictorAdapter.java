/*
 * Every overload ends in the two-argument check, which allows each tooltip. The four-argument form
 * drops the flag and calls the three-argument form. That form drops the Div2View and calls the
 * two-argument form, which returns TooltipRestrictorHelper.canShowDefault, always true.
 */
package app.div.bridge;

import android.view.View;

import com.yandex.div.core.DivTooltipRestrictor;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivTooltip;

public final class TooltipRestrictorAdapter implements DivTooltipRestrictor {
    @Override
    public final boolean canShowTooltip(View view, DivTooltip tooltip) {
        return TooltipRestrictorHelper.canShowDefault(view, tooltip);
    }

    @Override
    public final DivTooltipShownCallback getTooltipShownCallback() {
        TooltipRestrictorHelper.getDefaultShownCallback(this);
        return null;
    }

    @Override
    public final boolean canShowTooltip(Div2View div2View, View view, DivTooltip divTooltip) {
        return TooltipRestrictorHelper.canShowTooltipDeprecated(this, div2View, view, divTooltip);
    }

    @Override
    public final boolean canShowTooltip(Div2View div2View, View view, DivTooltip divTooltip, boolean z) {
        return TooltipRestrictorHelper.canShowTooltipWithFlag(this, div2View, view, divTooltip, z);
    }
}
