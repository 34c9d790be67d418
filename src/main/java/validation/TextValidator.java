/*
 * Chooses one static check per instance through a final caseIndex and exposes it under both
 * validator interfaces. Single values are cast to Long, String or Double to fit the target. Lists
 * are passed as they are. Indices with no explicit branch fall back to each switch's default.
 * Nothing is mutated after construction.
 */
package validation;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivActionTemplate;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivDisappearActionTemplate;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivInputTemplate;
import com.yandex.div2.DivPercentageSize;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivStretchIndicatorItemPlacementTemplate;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class TextValidator implements ListValidator, ValueValidator {

    // Selects which validator this instance delegates to.
    public final int caseIndex;

    public TextValidator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public boolean isValid(Object value) {
        // The cast throws ClassCastException for a wrong type; null goes through to the check.
        switch (caseIndex) {
            case 6: return DivIndicator.e((Long) value);
            case 12: return DivText.f((Long) value);
            case 2: return DivDisappearActionTemplate.g((String) value);
            case 3: return DivFocus.NextFocusIds.e((String) value);
            case 11: return DivStretchIndicatorItemPlacementTemplate.b((Long) value);
            case 1: return DivContainerTemplate.D((Long) value);
            case 9: return DivSelectTemplate.E((Long) value);
            case 10: return DivSlider.o((String) value);
            // Case 8 is the only Double branch; a Long for it fails the cast.
            case 8: return DivPercentageSize.a((Double) value);
            // The default casts to String, so unmatched indices such as 0, 4 or 13 need a String
            // value.
            default: return DivVideoTemplate.J((String) value);
        }
    }

    @Override
    public boolean isValid(List value) {
        switch (caseIndex) {
            case 7: return DivInputTemplate.C(value);
            case 4: return DivGifImage.o(value);
            case 5: return DivGridTemplate.l(value);
            // Case 0 targets the nested MenuItemTemplate class.
            case 0: return DivActionTemplate.MenuItemTemplate.b(value);
            // Any index other than 7, 4, 5 and 0 is checked here.
            default: return DivTextTemplate.g(value);
        }
    }
}
