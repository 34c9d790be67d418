/*
 * Each instance is bound to one caseIndex and uses it to choose which static check a validation
 * call delegates to. Single values are cast to String or Long before delegation. Lists are
 * forwarded unchanged. The switch orders are not numeric, but each index matches at most one case
 * per switch, and unmatched indices take the default branch. caseIndex is final, so results depend
 * only on the argument and the target check.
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

public final class PageValidator implements ValueValidator, ListValidator {

    // Selects which validator this instance delegates to.
    public final int caseIndex;

    public PageValidator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public boolean isValid(Object value) {
        // The cast throws ClassCastException on a wrong type; null passes through.
        switch (caseIndex) {
            case 0: return DivActionTemplate.a((String) value);
            case 9: return DivSelectTemplate.C((String) value);
            case 8: return DivPagerTemplate.m((Long) value);
            case 12: return DivText.D((Long) value);
            case 2: return DivDisappearAction.b((Long) value);
            // Any index not listed, such as 1, 4 or 13, is cast to Long and sent here.
            default: return DivVideoSourceTemplate.ResolutionTemplate.b((Long) value);
        }
    }

    @Override
    public boolean isValid(List value) {
        switch (caseIndex) {
            case 6: return DivIndicator.f(value);
            case 4: return DivGifImage.e(value);
            case 7: return DivInputTemplate.E(value);
            case 10: return DivSlider.j(value);
            case 3: return DivFocus.c(value);
            case 5: return DivGridTemplate.z(value);
            // Case 11 targets the nested StateTemplate class, not DivStateTemplate itself.
            case 11: return DivStateTemplate.StateTemplate.a(value);
            case 1: return DivContainerTemplate.b(value);
            // Unmatched indices, for example 0, 2, 9 or 13, end up here.
            default: return DivTextTemplate.E(value);
        }
    }
}
