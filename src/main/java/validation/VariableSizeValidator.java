/*
 * Bundles three roles in one class. Its validators choose a static check by a final caseIndex.
 * fromBundle_2 forwards a Bundle to jh1.d. The two qy methods a() and a(Uri, Map) return arrays
 * built by wm0.e() and B5_2.a. Only the validation methods read caseIndex; the others return
 * results computed elsewhere and keep nothing. The scalar switch has twelve explicit branches, so
 * most indices map to scalar checks, while the list switch names only 5, 6 and 10.
 */
package validation;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DictVariableTemplate;
import com.yandex.div2.DivBorderTemplate;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivIndicatorTemplate;
import com.yandex.div2.DivInputValidatorRegexTemplate;
import com.yandex.div2.DivScaleTransitionTemplate;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.mobile.ads.impl.B5_2;
import com.yandex.mobile.ads.impl.jh1;
import com.yandex.mobile.ads.impl.my;
import com.yandex.mobile.ads.impl.qy;
import com.yandex.mobile.ads.impl.wm0;
import com.yandex.mobile.ads.impl.zh;

import java.util.List;
import java.util.Map;

public final class VariableSizeValidator implements ValueValidator, ListValidator,
        zh.a_2, qy {

    // Selects which validator this instance delegates to.
    public final int caseIndex;

    /**
     * The index is stored without a range check; only the switches' default branches deal with
     * values outside their listed cases.
     */
    public VariableSizeValidator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public my[] a() {
        // This returns wm0.e() directly, whatever caseIndex is.
        return wm0.e();
    }

    @Override
    public zh fromBundle_2(Bundle bundle) {
        // This only forwards the Bundle to jh1.d and returns its zh result.
        return jh1.d(bundle);
    }

    @Override
    public my[] a(Uri uri, Map mappings) {
        // This passes this instance along with uri and mappings, so B5_2.a may call back into a()
        // on this object.
        return B5_2.a(this, uri, mappings);
    }

    @Override
    public boolean isValid(Object value) {
        // Wrong runtime types throw ClassCastException at the cast; null is handed to the check as
        // is.
        switch (caseIndex) {
            case 4: return DivGallery.q((Long) value);
            case 1: return DivBorderTemplate.a((Long) value);
            case 12: return DivTabs.TabTitleStyle.e((Long) value);
            case 11: return DivSliderTemplate.x((Long) value);
            case 3: return DivEdgeInsetsTemplate.l((Long) value);
            case 0: return DictVariableTemplate.a((String) value);
            case 2: return DivCustom.o((Double) value);
            case 7: return DivIndicatorTemplate.p((Long) value);
            // Cases 2 and 9 are the Double branches, and 0, 8 and 13 are the String branches;
            // every other explicit case casts to Long.
            case 9: return DivScaleTransitionTemplate.d((Double) value);
            case 8: return DivInputValidatorRegexTemplate.a((String) value);
            case 13: return DivText.Ellipsis.a((String) value);
            // Unlisted indices, for example 5, 6, 10 or 14, are cast to Long and sent here.
            default: return DivTextTemplate.RangeTemplate.l((Long) value);
        }
    }

    @Override
    public boolean isValid(List value) {
        switch (caseIndex) {
            case 6: return DivImage.l(value);
            case 5: return DivGifImageTemplate.z(value);
            case 10: return DivSeparatorTemplate.A(value);
            // Any index except 5, 6 and 10 reaches this check.
            default: return DivVideoTemplate.b(value);
        }
    }
}
