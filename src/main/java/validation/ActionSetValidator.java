/*
 * Lets one class serve as many separate validators by fixing an integer, caseIndex, at
 * construction and using it to pick a static check in another class. isValid(Object) casts its
 * argument to String or Long to suit the chosen check. isValid(List) passes the list on unchanged.
 * fromBundle_2 only forwards to hl1.b and ignores caseIndex. Since caseIndex is the only state and
 * never changes, the methods can be called in any order and any number of times.
 */
package validation;

import android.os.Bundle;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivActionSetVariable;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivDisappearAction;
import com.yandex.div2.DivFixedSizeTemplate;
import com.yandex.div2.DivGalleryTemplate;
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

public final class ActionSetValidator implements ValueValidator, ListValidator, zh.a_2 {

    // Selects which validator this instance delegates to.
    public final int caseIndex;

    /**
     * Any int is accepted here; an index not named in a switch only takes effect when the call
     * reaches that switch's default branch.
     */
    public ActionSetValidator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public zh fromBundle_2(Bundle bundle) {
        return hl1.b(bundle);
    }

    @Override
    public boolean isValid(Object value) {
        // A value of the wrong runtime type fails the cast with ClassCastException before any
        // check runs; a null value passes the cast and reaches the check as null.
        switch (caseIndex) {
            case 13: return DivTextTemplate.P((String) value);
            case 4: return DivGalleryTemplate.w((Long) value);
            case 0: return DivActionSetVariable.b((String) value);
            case 7: return DivInputTemplate.B((String) value);
            case 3: return DivFixedSizeTemplate.b((Long) value);
            case 2: return DivDisappearAction.a((String) value);
            // Every unlisted index ends here; for example caseIndex 9 or 12 falls through and is
            // treated as a Long check.
            default: return DivVideoSource.Resolution.b((Long) value);
        }
    }

    @Override
    public boolean isValid(List value) {
        switch (caseIndex) {
            case 9: return DivSelectTemplate.w(value);
            case 8: return DivPagerTemplate.h(value);
            case 5: return DivGridTemplate.d(value);
            case 11: return DivStateTemplate.o(value);
            case 1: return DivContainerTemplate.p(value);
            case 6: return DivIndicator.p(value);
            case 10: return DivSlider.b(value);
            // Indices not listed above, such as 0 or 13, reach this check.
            default: return DivText.a(value);
        }
    }
}
