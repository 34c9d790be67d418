/*
 * Rebuilds a Timeline from a Bundle, creates card height calculators for tabbed DivKit cards, and
 * runs DivKit value and list checks chosen by kind. Only the isValid overloads read kind. Each
 * casts its argument to the type its check takes, so a mismatched type throws ClassCastException.
 */
package app.callbacks2;

import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;
import com.yandex.div2.DivAbsoluteEdgeInsetsTemplate;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivFadeTransition;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivState;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivTextRangeBorder;
import com.yandex.div2.DivTooltip;
import com.yandex.div2.DivVisibilityActionTemplate;

import java.util.List;

/**
 * Combined timeline creator, tab height calculator factory and validator.
 * The {@code kind} selects which validator runs.
 */
public final class TabHeightValidator implements Bundleable.Creator, HeightCalculatorFactory, ValueValidator, ListValidator {

    public final int kind;
    public TabHeightValidator(int kind) { this.kind = kind; }

    @Override public Bundleable fromBundle(Bundle bundle) {
        // Delegates entirely to Timeline.CREATOR. The kind has no effect here.
        return Timeline.CREATOR.fromBundle(bundle);
    }
    /**
     * Builds a new DynamicCardHeightCalculator on every call and hands it the container and both
     * callbacks unchanged, so calculators are never shared between calls.
     */
    @Override public ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(final ViewGroup container, final HeightCalculatorFactory.MeasureTabHeightFn measure, final HeightCalculatorFactory.GetTabCountFn count) {
        return new DynamicCardHeightCalculator(container, measure, count);
    }
    @Override public boolean isValid(Object param) {
        // The value type depends on the kind. Kinds 4, 12 and 13 need a Double; 16 and every
        // unlisted kind, such as 0 or 7, need a String; and 2, 3, 5, 6, 10 and 15 need a Long.
        switch (kind) {
            default: return DivVisibilityActionTemplate.e((String) param);
            case 2: return DivAbsoluteEdgeInsetsTemplate.h((Long) param);
            case 3: return DivContainer.k((Long) param);
            case 4: return DivCustomTemplate.v((Double) param);
            case 5: return DivFadeTransition.f((Long) param);
            case 6: return DivGallery.g((Long) param);
            case 10: return DivPager.d((Long) param);
            case 12: return DivSeparatorTemplate.p((Double) param);
            case 13: return DivState.c((Double) param);
            case 15: return DivTextRangeBorder.b((Long) param);
            case 16: return DivTooltip.a((String) param);
        }
    }
    @Override public boolean isValid(List list) {
        // Kinds 7, 8, 9 and 11 have their own list checks. Every other kind, for example 2 or 14,
        // goes to DivTabsTemplate.p.
        switch (kind) {
            case 7: return DivGrid.p((List<?>) list);
            case 8: return DivImageTemplate.y((List<?>) list);
            case 9: return DivInput.k((List<?>) list);
            case 11: return DivSelect.i((List<?>) list);
            default: return DivTabsTemplate.p((List<?>) list);
        }
    }
}
