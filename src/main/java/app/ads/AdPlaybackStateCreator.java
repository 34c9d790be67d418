/*
 * Acts as a Bundleable creator, a value validator and a list validator at once, with kind choosing
 * which check a validation call reaches. Each isValid overload switches on kind, casts its input
 * to the type that check takes and returns the check's answer unchanged. fromBundle ignores kind
 * and always restores an ad group.
 */
package app.ads;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivAbsoluteEdgeInsetsTemplate;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivFadeTransition;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivState;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTooltip;
import com.yandex.div2.DivVisibilityAction;

import java.util.ArrayList;
import java.util.List;

public final class AdPlaybackStateCreator implements com.google.android.exoplayer2.Bundleable.Creator<AdPlaybackState.AdGroup>, ValueValidator, ListValidator {

    /**
     * Fixed at construction; a number that has no case in a given overload falls through to that
     * overload's default branch.
     */
    public final int kind;

    @Override
    public final boolean isValid(final Object value) {
        boolean valid;
        // Kinds 1, 4, 5, 13, 14 and 15 cast to Long, 8 and 10 to Double, 3 and 9 to String; for
        // example kind 8 casts to Double and calls DivInput.a, while kind 2 or 12 has no case here
        // and reaches DivVisibilityAction.a with a Long cast, which throws ClassCastException if
        // the value is not a Long.
        switch (this.kind) {
            default:
                valid = DivVisibilityAction.a((Long) value);
                break;
            case 13:
                valid = DivTabsTemplate.k((Long) value);
                break;
            case 15:
                valid = DivTooltip.c((Long) value);
                break;
            case 14:
                valid = DivText.Range.a((Long) value);
                break;
            case 10:
                valid = DivSelect.s((Double) value);
                break;
            case 9:
                valid = DivPager.m((String) value);
                break;
            case 8:
                valid = DivInput.a((Double) value);
                break;
            case 5:
                valid = DivGallery.f((Long) value);
                break;
            case 4:
                valid = DivFadeTransition.a((Long) value);
                break;
            case 3:
                valid = DivCustom.f((String) value);
                break;
            case 1:
                valid = DivAbsoluteEdgeInsetsTemplate.c((Long) value);
                break;
        }
        return valid;
    }

    @Override
    public final boolean isValid(final List list) {
        boolean valid;
        // Only kinds 2, 6, 7 and 11 have cases; any other kind, such as 13, goes to DivState.d.
        switch (this.kind) {
            default:
                valid = DivState.d((List) list);
                break;
            case 11:
                valid = DivSeparatorTemplate.u((List) list);
                break;
            case 7:
                valid = DivImageTemplate.s((List) list);
                break;
            case 6:
                valid = DivGifImageTemplate.m((List) list);
                break;
            case 2:
                valid = DivContainer.r((List) list);
                break;
        }
        return valid;
    }

    public AdPlaybackStateCreator(final int kind) {
        this.kind = kind;
    }

    /**
     * Returns the same kind of result for every kind value, passing the bundle on unchanged.
     */
    @Override
    public final AdPlaybackState.AdGroup fromBundle(final Bundle key) {
        // The real AdGroup reads its own keys: missing numbers read as 0 or false, a missing array
        // or list as an empty one.
        return AdPlaybackState.AdGroup.CREATOR.fromBundle(key);
    }
}
