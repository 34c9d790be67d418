/*
 * Sends each value or list to one static check picked by a final caseIndex, letting one class
 * replace many small validator classes. The scalar switch mixes Long, Double and String casts, so
 * callers must pass the runtime type that the chosen index expects. The list switch has only three
 * explicit cases and sends every other index to its default. caseIndex is the only state, set once
 * in the constructor.
 */
package validation;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivAbsoluteEdgeInsets;
import com.yandex.div2.DivChangeBoundsTransitionTemplate;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivExtension;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivImageBackgroundTemplate;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivLinearGradientTemplate;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivState;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTimer;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class ScalarValidator implements ValueValidator, ListValidator {

    // Selects which validator this instance delegates to.
    public final int caseIndex;

    public ScalarValidator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public boolean isValid(Object value) {
        // Null passes every cast unchanged; any other value of the wrong type throws
        // ClassCastException.
        switch (caseIndex) {
            case 0: return DivAbsoluteEdgeInsets.d((Long) value);
            case 1: return DivChangeBoundsTransitionTemplate.c((Long) value);
            case 2: return DivCustom.m((Double) value);
            case 3: return DivExtension.a((String) value);
            // Cases 2, 5, 6 and 11 cast to Double, so a Long for these indices fails.
            case 5: return DivGifImageTemplate.u((Double) value);
            case 6: return DivImageBackgroundTemplate.b((Double) value);
            case 7: return DivInput.c((String) value);
            case 9: return DivSelect.o((String) value);
            case 11: return DivState.e((Double) value);
            case 12: return DivTabs.TabTitleStyle.l((Long) value);
            case 13: return DivText.Range.e((Long) value);
            // The default casts to String, so an unlisted index such as 4 or 8 needs a String
            // argument to get past the cast.
            default: return DivTimer.f((String) value);
        }
    }

    @Override
    public boolean isValid(List value) {
        switch (caseIndex) {
            case 4: return DivGallery.s(value);
            case 8: return DivLinearGradientTemplate.a(value);
            case 10: return DivSeparatorTemplate.d(value);
            // Any index other than 4, 8 and 10, for example 0 or 13, reaches this check.
            default: return DivVideoTemplate.F(value);
        }
    }
}
