/*
 * Builds a Tracks object from a Bundle and runs DivKit value and list checks, with the int kind
 * picking which static check runs. The kind is set in the constructor and is final. Each isValid
 * overload switches on it and casts its argument to the type that check takes, so a value of
 * another type throws ClassCastException.
 */
package app.callbacks2;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.Util;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivFadeTransitionTemplate;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivState;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivTextRangeBorderTemplate;
import com.yandex.div2.DivTooltipTemplate;
import com.yandex.div2.DivVisibilityActionTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Combined tracks creator and validator. The {@code kind} selects which validator runs.
 */
public final class BundleValidator implements Bundleable.Creator, ValueValidator, ListValidator {
    public final int kind;
    public BundleValidator(int kind) { this.kind = kind; }

    @Override public Bundleable fromBundle(Bundle bundle) {
        // The track list is stored under the key Util.intToStringMaxRadix(0). A Bundle without
        // that key yields null here.
        ArrayList<Bundle> trackInfoList = bundle.getParcelableArrayList(Util.intToStringMaxRadix(0));
        // A missing list falls back to T3.K_2.f. Otherwise the list goes to X1.c_2.a together with
        // Tracks.Group.CREATOR.
        T3.K_2 remoteTrackGroups =
                trackInfoList == null
                        ? T3.K_2.f
                        : X1.c_2.a(Tracks.Group.CREATOR, trackInfoList);
        return new Tracks(remoteTrackGroups);
    }

    @Override public boolean isValid(Object param) {
        // Kinds without a case, such as 0, 2 or 11, reach the default check and must be given a
        // Long. Kind 4 with a Long reaches DivFadeTransitionTemplate.a.
        switch (kind) {
            default: return DivVisibilityActionTemplate.g((Long) param);
            case 1: return DivAccessibility.a((String) param);
            case 4: return DivFadeTransitionTemplate.a((Long) param);
            case 5: return DivGalleryTemplate.A((Long) param);
            case 7: return DivImageTemplate.D((String) param);
            case 10: return DivSelect.c((String) param);
            case 12: return DivState.n((Long) param);
            case 13: return DivTabsTemplate.n((Long) param);
            case 14: return DivTextRangeBorderTemplate.b((Long) param);
            case 15: return DivTooltipTemplate.b((String) param);
        }
    }
    @Override public boolean isValid(List list) {
        // Only kinds 2, 3, 6, 8 and 9 have list checks of their own. Every other kind, including
        // those the value overload handles, uses DivSeparatorTemplate.r.
        switch (kind) {
            case 3: return DivCustomTemplate.m((List<?>) list);
            case 2: return DivContainer.n((List<?>) list);
            case 6: return DivGrid.b((List<?>) list);
            case 8: return DivInput.b((List<?>) list);
            case 9: return DivPager.a((List<?>) list);
            default: return DivSeparatorTemplate.r((List<?>) list);
        }
    }
}
