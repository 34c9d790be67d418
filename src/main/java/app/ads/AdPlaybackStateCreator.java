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

/**
 * Has the same roles as PlaybackStateAdapter, but kinds map to different checks. For example, kind
 * 9 here checks a String, while there it checks a Double.
 */
public final class AdPlaybackStateCreator implements com.google.android.exoplayer2.f_2.a_2, ValueValidator, ListValidator {

    public final int kind;

    @Override
    public final boolean isValid(final Object value) {
        boolean valid;
        // Kinds not listed, such as 2, 6 or 12, fall to the default check. Types: 3 and 9 expect
        // String, 8 and 10 expect Double, and the rest expect Long. A mismatch throws
        // ClassCastException.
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
        // Only 2, 6, 7 and 11 have their own list checks; every other kind, including value kinds
        // such as 1, uses the default.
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

    @Override
    public final com.google.android.exoplayer2.f_2 fromBundle(final Bundle key) {
        final long      longValue;
        final int       intValue;
        final int       otherIntValue;
        final ArrayList parcelableArrayList;
        final int[]     intArray;
        final long[]    longArray;
        final long      otherLongValue;
        final boolean   flag;
        // Missing numeric or boolean keys read as 0 or false rather than failing.
        longValue = key.getLong(AdPlaybackState.a_2.j);
        intValue = key.getInt(AdPlaybackState.a_2.k);
        otherIntValue = key.getInt(AdPlaybackState.a_2.q);
        parcelableArrayList = key.getParcelableArrayList(AdPlaybackState.a_2.l);
        intArray = key.getIntArray(AdPlaybackState.a_2.m);
        longArray = key.getLongArray(AdPlaybackState.a_2.n);
        otherLongValue = key.getLong(AdPlaybackState.a_2.o);
        flag = key.getBoolean(AdPlaybackState.a_2.p);
        // A missing array or list becomes an empty array, never null. Each list element must be a
        // Uri, or toArray throws ArrayStoreException.
        return new AdPlaybackState.a_2(longValue, intValue, otherIntValue, (intArray == null) ? new int[0] : intArray, (parcelableArrayList == null) ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]), (longArray == null) ? new long[0] : longArray, otherLongValue, flag);
    }
}
