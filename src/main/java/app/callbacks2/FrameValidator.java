/*
 * Serves as a player listener event for the first rendered frame, a Bundle creator for the ads
 * library, and a set of DivKit value and list checks chosen by kind. The kind is fixed at
 * construction. fromBundle_2 and invoke ignore it, while both isValid overloads switch on it and
 * cast their argument, so a wrong argument type throws ClassCastException.
 */
package app.callbacks2;

import android.os.Bundle;

import com.google.android.exoplayer2.Player;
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
import com.yandex.div2.DivPercentageSize;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivStroke;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.mobile.ads.impl.b01;
import com.yandex.mobile.ads.impl.zh;

import java.util.List;

/**
 * Combined first-frame listener, ads creator and validator.
 * The {@code kind} selects which validator runs.
 */
public final class FrameValidator implements X1.q_2.a_2, ValueValidator, ListValidator, zh.a_2 {

    public final int kind;
    public FrameValidator(int kind) { this.kind = kind; }

    /**
     * Hands the whole Bundle to b01.d and returns its result unchanged.
     */
    @Override public zh fromBundle_2(Bundle bundle) {
        return b01.d(bundle);
    }

    @Override public boolean isValid(Object param) {
        // The cases are in no numeric order, but Java tries the case labels before default. Kinds
        // 0, 5, 8 and any above 11 fall to DivStroke.a and need a Long.
        switch (kind) {
            default: return DivStroke.a((Long) param);
            case 6: return DivGridTemplate.b((Double) param);
            case 7: return DivIndicator.l((Long) param);
            case 9: return DivPercentageSize.b((Double) param);
            case 10: return DivSelectTemplate.q((Long) param);
            case 11: return DivSlider.l((String) param);
            case 4: return DivFocus.NextFocusIds.f((String) param);
            case 3: return DivDisappearActionTemplate.e((Long) param);
            case 2: return DivContainerTemplate.i((Long) param);
            case 1: return DivActionTemplate.MenuItemTemplate.d((String) param);
        }
    }

    @Override public boolean isValid(List list) {
        // Kinds 5, 8, 13 and 14 have their own list checks. Any other kind, for example 0 or 6,
        // goes to DivVideoTemplate.u.
        switch (kind) {
            case 8: return DivInputTemplate.s((List<?>) list);
            case 5: return DivGifImage.t((List<?>) list);
            case 14: return DivTextTemplate.f((List<?>) list);
            case 13: return DivText.v((List<?>) list);
            default: return DivVideoTemplate.u((List<?>) list);
        }
    }

    /**
     * Ignores kind, so every instance signals the first rendered frame whatever its kind.
     */
    @Override public void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }
}
