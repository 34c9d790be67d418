/*
 * Holds one fixed caseIndex and uses it to send each validation call to a single static check
 * elsewhere, so one class can stand in for many validators. isValid(Object) casts the argument to
 * String or Long for its target. isValid(List) passes the list through unchanged. fromBundle_2
 * ignores caseIndex and returns whatever hl1.a_2.b builds from the Bundle. No field is written
 * after construction, so there is no required call order.
 */
package validation;

import android.os.Bundle;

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
import com.yandex.div2.DivVideoSource;
import com.yandex.mobile.ads.impl.hl1;
import com.yandex.mobile.ads.impl.zh;

import java.util.List;

public final class BundleValidator implements ValueValidator, ListValidator, zh.a_2 {

    // Selects which validator this instance delegates to.
    public final int caseIndex;

    public BundleValidator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public zh fromBundle_2(Bundle bundle) {
        // This calls the nested hl1.a_2 rather than hl1 itself, and returns its result directly.
        return hl1.a_2.b(bundle);
    }

    @Override
    public boolean isValid(Object value) {
        // The cast throws ClassCastException on a mismatched type; null is not rejected here and
        // goes on to the target method.
        switch (caseIndex) {
            case 7: return DivInputTemplate.x((String) value);
            case 13: return DivTextTemplate.b((String) value);
            case 5: return DivGridTemplate.s((Long) value);
            case 0: return DivActionSetVariableTemplate.b((String) value);
            case 12: return DivText.r((String) value);
            case 2: return DivDisappearAction.f((Long) value);
            // Every index not named above, e.g. 4 or 9, takes this Long path.
            default: return DivVideoSource.Resolution.a((Long) value);
        }
    }

    @Override
    public boolean isValid(List value) {
        switch (caseIndex) {
            case 8: return DivPagerTemplate.d(value);
            case 6: return DivIndicator.d(value);
            case 4: return DivGifImage.p(value);
            case 1: return DivContainerTemplate.q(value);
            case 9: return DivSelectTemplate.f(value);
            case 10: return DivSlider.r(value);
            case 3: return DivFocus.b(value);
            // Unlisted indices, including 0, 2 and 13, reach this default.
            default: return DivStateTemplate.u(value);
        }
    }
}
