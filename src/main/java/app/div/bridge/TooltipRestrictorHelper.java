/*
 * Static fallbacks for DivTooltipRestrictor. canShowTooltipDeprecated drops the Div2View and
 * canShowTooltipWithFlag drops isHover; each then re-dispatches to a narrower overload of the
 * restrictor passed in. canShowDefault always returns true and getDefaultShownCallback always
 * returns null.
 */
package app.div.bridge;

import android.view.View;

import com.yandex.div.core.DivTooltipRestrictor;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivTooltip;

public final class TooltipRestrictorHelper {
    @Deprecated
    public static boolean canShowTooltipDeprecated(DivTooltipRestrictor restrictor, Div2View div,
                                        View anchor, DivTooltip tooltip) {
        return restrictor.canShowTooltip(anchor, tooltip);
    }

    /**
     * isHover has no effect on the answer.
     */
    public static boolean canShowTooltipWithFlag(DivTooltipRestrictor restrictor, Div2View div,
                                        View anchor, DivTooltip tooltip, boolean isHover) {
        return restrictor.canShowTooltip(div, anchor, tooltip);
    }

    public static boolean canShowDefault(View anchor, DivTooltip tooltip) {
        return true;
    }

    public static DivTooltipRestrictor.DivTooltipShownCallback getDefaultShownCallback(DivTooltipRestrictor restrictor) {
        return null;
    }
}
