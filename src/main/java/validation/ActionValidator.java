/*
 * Maps a fixed caseIndex to one static validation method, offering it through both the
 * single-value and the list validator interfaces. The single-value path casts its argument to
 * Long, String or Double to match the target check. The list path hands the list over untouched.
 * No state changes after construction, so an instance can be shared and called in any order.
 */
package validation;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivActionSetVariableTemplate;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivDisappearAction;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivInputTemplate;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivVideoSourceTemplate;

import java.util.List;

public final class ActionValidator implements ValueValidator, ListValidator {

    // Selects which validator this instance delegates to.
    public final int caseIndex;

    public ActionValidator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public boolean isValid(Object value) {
        // A wrong runtime type throws ClassCastException at the cast, while null passes through to
        // the check.
        switch (caseIndex) {
            case 2: return DivDisappearAction.g((Long) value);
            case 5: return DivGridTemplate.F((Long) value);
            case 12: return DivText.C((Long) value);
            case 4: return DivGifImage.n((String) value);
            case 0: return DivActionSetVariableTemplate.a((String) value);
            // Case 10 is the only Double cast in this switch; a Long passed for it throws
            // ClassCastException.
            case 10: return DivSlider.i((Double) value);
            case 8: return DivPagerTemplate.w((Long) value);
            // Any index not matched above, such as 13, 6 or 3, is cast to Long and checked here.
            default: return DivVideoSourceTemplate.ResolutionTemplate.d((Long) value);
        }
    }

    @Override
    public boolean isValid(List value) {
        switch (caseIndex) {
            case 6: return DivIndicator.o(value);
            case 3: return DivFocus.a(value);
            case 7: return DivInputTemplate.a(value);
            case 9: return DivSelectTemplate.u(value);
            case 11: return DivStateTemplate.k(value);
            case 1: return DivContainerTemplate.a(value);
            // Unlisted indices, for example 0, 12 or 13, fall through to this check.
            default: return DivTextTemplate.a(value);
        }
    }
}
