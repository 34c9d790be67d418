/*
 * Fixes a caseIndex at construction and uses it to route each validation call to a single static
 * method in another class. The scalar switch covers most indices and casts to Long, String or
 * Double per branch. The list switch names only 5 and 7 and sends every other index to its
 * default. There is no state beyond the index, so calls need no particular order.
 */
package validation;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivActionTemplate;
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

public final class StateValidator implements ValueValidator, ListValidator {

    // Selects which validator this instance delegates to.
    public final int caseIndex;

    public StateValidator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public boolean isValid(Object value) {
        // A mismatched runtime type throws ClassCastException; null is forwarded as is.
        switch (caseIndex) {
            case 8: return DivPagerTemplate.l((Long) value);
            case 3: return DivFocus.NextFocusIds.g((String) value);
            case 2: return DivDisappearAction.d((Long) value);
            case 10: return DivSlider.g((Long) value);
            case 12: return DivText.i((String) value);
            case 0: return DivActionTemplate.d((String) value);
            case 9: return DivSelectTemplate.p((String) value);
            // Cases 6, 1 and 13 cast to Double, while the other explicit branches cast to Long or
            // String.
            case 6: return DivIndicator.s((Double) value);
            case 1: return DivContainerTemplate.d((Double) value);
            case 4: return DivGifImage.b((String) value);
            case 13: return DivTextTemplate.n((Double) value);
            // Unlisted indices, such as 5, 7 or 11, are cast to Long and checked here.
            default: return DivVideoSourceTemplate.ResolutionTemplate.a((Long) value);
        }
    }

    @Override
    public boolean isValid(List value) {
        switch (caseIndex) {
            case 5: return DivGridTemplate.u(value);
            case 7: return DivInputTemplate.o(value);
            // Every index except 5 and 7 falls here, including all those handled by the scalar
            // switch.
            default: return DivStateTemplate.StateTemplate.b(value);
        }
    }
}
