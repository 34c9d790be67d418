/*
 * Rebuilds a ThumbRating from a Bundle and runs DivKit value and list checks selected by kind. It
 * also serves as a DRM session reference and a billing purchases listener. Only the isValid
 * overloads read kind, and each casts its argument, so a wrong type throws ClassCastException.
 */
package app.callbacks2;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.util.Util;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivAbsoluteEdgeInsetsTemplate;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivFadeTransition;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGrid;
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

import java.util.List;

import tat.example.ildar.seer.Main_Activity;

/**
 * Combined creator, session reference, validator and purchases listener.
 * The {@code kind} selects which validator runs.
 */
public final class MultiValidator implements
        Bundleable.Creator,
        DrmSessionManager.DrmSessionReference,
        ValueValidator, ListValidator,
        PurchasesUpdatedListener {

    public final int kind;
    public MultiValidator(int kind) { this.kind = kind; }

    @Override public Bundleable fromBundle(Bundle bundle) {
        // X1.a_2.b receives whether the rating type stored under key 0 equals 3. A Bundle without
        // that key reads as -1 and passes false.
        X1.a_2.b(bundle.getInt(Util.intToStringMaxRadix(0), -1) == 3);
        // The key 1 flag picks the form. True builds a rated ThumbRating from the key 2 boolean;
        // false or absent gives the unrated one, so key 2 is read only when key 1 is true.
        return bundle.getBoolean(Util.intToStringMaxRadix(1), false)
                ? new ThumbRating(bundle.getBoolean(Util.intToStringMaxRadix(2), false))
                : new ThumbRating();
    }

    @Override public boolean isValid(Object param) {
        // Kinds 0, 1, 3, 4, 7 and 8, and any other kind without a case, use DivVisibilityAction.g,
        // so they must be given a Long.
        switch (kind) {
            default: return DivVisibilityAction.g((Long) param);
            case 2: return DivAbsoluteEdgeInsetsTemplate.d((Long) param);
            case 16: return DivTooltip.d((String) param);
            case 5: return DivFadeTransition.b((Long) param);
            case 6: return DivGallery.b((Long) param);
            case 9: return DivInput.z((Long) param);
            case 14: return DivTabsTemplate.a((Long) param);
            case 15: return DivText.Range.m((Long) param);
        }
    }
    @Override public boolean isValid(List list) {
        // Kinds without a list case, such as 2 or 13, go to DivState.m. The list is passed on
        // without a cast.
        switch (kind) {
            case 3: return DivContainer.l(list);
            case 4: return DivCustom.c(list);
            case 7: return DivGrid.f(list);
            case 8: return DivImageTemplate.E(list);
            case 10: return DivPager.l(list);
            case 11: return DivSelect.n(list);
            case 12: return DivSeparatorTemplate.c(list);
            default: return DivState.m(list);
        }
    }
    @Override public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
    }
    @Override public void release() { }
}
