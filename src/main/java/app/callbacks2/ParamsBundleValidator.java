/*
 * Rebuilds a Tracks.Group from a Bundle, supplies arrays of ads library extractors, and runs
 * DivKit value and list checks chosen by kind. fromBundle reads the nested TrackGroup first
 * because its length sizes the two default arrays. The extractor methods and fromBundle ignore
 * kind, while the isValid overloads switch on it and cast their argument, so a mismatched type
 * throws ClassCastException.
 */
package app.callbacks2;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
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
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivTooltipTemplate;
import com.yandex.div2.DivVisibilityActionTemplate;
import com.yandex.mobile.ads.impl.B5_2;
import com.yandex.mobile.ads.impl.my;
import com.yandex.mobile.ads.impl.qy;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Combined track group creator, extractor factory and validator.
 * The {@code kind} selects which validator runs.
 */
public final class ParamsBundleValidator implements Bundleable.Creator, ValueValidator, ListValidator, qy {

    public final int kind;
    public ParamsBundleValidator(int kind) { this.kind = kind; }

    /**
     * Returns whatever com.yandex.mobile.ads.impl.l_2.b produces and uses no per-instance state.
     */
    @Override public my[] a() {
        return com.yandex.mobile.ads.impl.l_2.b();
    }

    @Override public Bundleable fromBundle(Bundle bundle) {
        Bundle trackGroupBundle = bundle.getBundle(Util.intToStringMaxRadix(0));
        // A Bundle without the key 0 entry fails here with NullPointerException, before anything
        // is passed to TrackGroup.CREATOR.
        Objects.requireNonNull(trackGroupBundle);
        TrackGroup trackGroups = TrackGroup.CREATOR.fromBundle(trackGroupBundle);
        // S3.f_2.a also receives a zeroed array of length trackGroups.length; for example, 2 gives
        // {0, 0} here and {false, false} below.
        int[] rendererFormatSupports =
                S3.f_2.a(
                        bundle.getIntArray(Util.intToStringMaxRadix(1)),
                        new int[trackGroups.length]);
        // The boolean array comes from key 3. This method never reads key 2.
        boolean[] requestedMixedMimeTypeFlags =
                S3.f_2.a(
                        bundle.getBooleanArray(Util.intToStringMaxRadix(3)),
                        new boolean[trackGroups.length]);
        // An absent key 4 reads as false. The value becomes the second argument of Tracks.Group.
        boolean suppressPlayback = bundle.getBoolean(Util.intToStringMaxRadix(4), false);

        return
                new Tracks.Group(
                        trackGroups,
                        suppressPlayback,
                        rendererFormatSupports,
                        requestedMixedMimeTypeFlags);
    }

    @Override public boolean isValid(Object param) {
        // Kinds 0, 2 and 3, and any other kind without a case, use DivVisibilityActionTemplate.a
        // with a Long. Kind 13 is the only one here that needs a Double.
        switch (kind) {
            default: return DivVisibilityActionTemplate.a((Long) param);
            case 1: return DivAccessibility.c((String) param);
            case 4: return DivFadeTransitionTemplate.f((Long) param);
            case 5: return DivGalleryTemplate.j((Long) param);
            case 11: return DivSeparatorTemplate.o((Long) param);
            case 13: return DivTabsTemplate.o((Double) param);
            case 15: return DivTooltipTemplate.c((String) param);
        }
    }

    @Override public boolean isValid(List list) {
        // The default label sits between the cases, but Java tries every case label first. So kind
        // 7 still reaches DivImageTemplate.g, and only unlisted kinds such as 0 or 11 use
        // DivTextTemplate.d.
        switch (kind) {
            case 2: return DivContainer.f((List<?>) list);
            case 3: return DivCustomTemplate.w((List<?>) list);
            case 6: return DivGrid.u((List<?>) list);
            default: return DivTextTemplate.d((List<?>) list);
            case 8: return DivInput.p((List<?>) list);
            case 9: return DivPager.o((List<?>) list);
            case 10: return DivSelect.r((List<?>) list);
            case 12: return DivState.q((List<?>) list);
            case 7: return DivImageTemplate.g((List<?>) list);
        }
    }

    /**
     * Passes this instance, the Uri and the headers to B5_2.a and returns the array it gives back.
     */
    @Override public my[] a(Uri uri, Map headers) {
        return B5_2.a(this, uri, headers);
    }
}
