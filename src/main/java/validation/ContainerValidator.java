/*
 * Picks, by a constant caseIndex, one static check from several classes, and exposes it as both a
 * value validator and a list validator. Indices 0, 1, 3, 6, 9 and 11 have explicit scalar
 * branches. Indices 2, 4, 5, 7, 8, 10, 12 and 13 have explicit list branches. Every other index
 * goes to each switch's default. The object carries no mutable state.
 */
package validation;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivFixedCount;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivState;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivVideo;
import com.yandex.div2.DivVisibilityActionTemplate;

import java.util.List;

public final class ContainerValidator implements ValueValidator, ListValidator {

    // Selects which validator this instance delegates to.
    public final int caseIndex;

    public ContainerValidator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public boolean isValid(Object value) {
        // Casting a mismatched type throws ClassCastException, and null is forwarded unchanged.
        switch (caseIndex) {
            case 0: return DivAccessibility.f((String) value);
            // Case 1 is the only Double branch; a Long argument here fails the cast.
            case 1: return DivContainer.o((Double) value);
            case 3: return DivFixedCount.b((Long) value);
            case 6: return DivImageTemplate.p((String) value);
            case 9: return DivSelect.x((Long) value);
            case 11: return DivState.l((String) value);
            // Reached by any index missing above, including the list-only indices such as 2 or 4,
            // and always casts to Long.
            default: return DivVisibilityActionTemplate.b((Long) value);
        }
    }

    @Override
    public boolean isValid(List value) {
        switch (caseIndex) {
            case 2: return DivCustomTemplate.k(value);
            case 4: return DivGalleryTemplate.D(value);
            case 5: return DivGrid.c(value);
            case 7: return DivInput.t(value);
            case 8: return DivPager.g(value);
            case 10: return DivSeparatorTemplate.a(value);
            case 12: return DivTabsTemplate.r(value);
            case 13: return DivTextTemplate.r(value);
            // Reached by any index not listed, for example 0, 1 or 3.
            default: return DivVideo.y(value);
        }
    }
}
