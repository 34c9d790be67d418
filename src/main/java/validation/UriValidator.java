/*
 * Combines caseIndex-based delegation to static validation checks with the qy interface. The two
 * qy methods ignore caseIndex. The no-argument a() returns whatever i_2.b() gives. a(Uri, Map)
 * forwards to B5_2.a and passes this instance along. isValid(Object) casts to Long or String for
 * the chosen check, and isValid(List) forwards the list unchanged. Because caseIndex is final and
 * the qy methods hold no state, the methods can be called in any order.
 */
package validation;

import android.net.Uri;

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
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivStretchIndicatorItemPlacementTemplate;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.mobile.ads.impl.B5_2;
import com.yandex.mobile.ads.impl.my;
import com.yandex.mobile.ads.impl.qy;

import java.util.List;
import java.util.Map;

public final class UriValidator implements ListValidator, ValueValidator, qy {

    // Selects which validator this instance delegates to.
    public final int caseIndex;

    public UriValidator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public my[] a() {
        // This returns the array straight from i_2.b(), using no field of this object.
        return com.yandex.mobile.ads.impl.i_2.b();
    }

    @Override
    public my[] a(Uri uri, Map mappings) {
        // This passes the validator itself as the first argument, so B5_2.a gets this qy instance
        // together with the given uri and mappings.
        return B5_2.a(this, uri, mappings);
    }

    @Override
    public boolean isValid(Object value) {
        // A wrong runtime type throws ClassCastException at the cast; null reaches the check
        // unchanged.
        switch (caseIndex) {
            case 12: return DivText.w((Long) value);
            case 3: return DivFocus.NextFocusIds.j((String) value);
            case 2: return DivDisappearActionTemplate.b((String) value);
            case 11: return DivStretchIndicatorItemPlacementTemplate.a((Long) value);
            case 4: return DivGifImage.a((Long) value);
            // The default casts to String, so any unlisted index, e.g. 0, 8 or 13, expects a
            // String.
            default: return DivVideoTemplate.I((String) value);
        }
    }

    @Override
    public boolean isValid(List value) {
        switch (caseIndex) {
            case 8: return DivPagerTemplate.b(value);
            case 5: return DivGridTemplate.k(value);
            case 9: return DivSelectTemplate.F(value);
            case 1: return DivContainerTemplate.x(value);
            case 10: return DivSlider.s(value);
            case 0: return DivActionTemplate.MenuItemTemplate.c(value);
            case 6: return DivIndicator.m(value);
            case 7: return DivInputTemplate.l(value);
            // Indices 2, 3, 4, 11, 12 and 13 are unlisted here and reach this check.
            default: return DivTextTemplate.H(value);
        }
    }
}
