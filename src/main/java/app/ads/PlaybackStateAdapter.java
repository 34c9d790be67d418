/*
 * Serves as a Bundleable creator, a value validator, a list validator and a hook, with kind
 * choosing which validator check runs. Each isValid overload switches on kind, casts its input and
 * returns the matching check's answer; fromBundle ignores kind and rebuilds a whole
 * AdPlaybackState.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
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

import app.hooks.Hook;
import app.hooks.HookTarget;

import tat.example.ildar.seer.menu.Privacy_Activity;

public final class PlaybackStateAdapter implements Bundleable.Creator, ValueValidator, ListValidator, Hook {
    /**
     * The same number reaches different checks here than in AdPlaybackStateCreator; for example
     * kind 2 validates a String with DivContainer.m here but a list with DivContainer.r there.
     */
    public final int kind;

    /**
     * Does nothing with the hook target.
     */
    @Override
    public void applyDefault(HookTarget m) {
    }

    @Override
    public final boolean isValid(final Object value) {
        // Kinds 1, 4, 5, 8, 10, 14 and 15 cast to Long, 2 and 3 to String and 9 to Double; every
        // other kind, including 0, 6 and 12, casts to Long for DivVisibilityAction.d.
        switch (kind) {
            case 1:
                return DivAbsoluteEdgeInsetsTemplate.g((Long) value);
            case 2:
                return DivContainer.m((String) value);
            case 3:
                return DivCustom.l((String) value);
            case 4:
                return DivFadeTransition.c((Long) value);
            case 5:
                return DivGallery.a((Long) value);
            case 8:
                return DivInput.d((Long) value);
            case 9:
                return DivPager.r((Double) value);
            case 10:
                return DivSelect.k((Long) value);
            case 14:
                return DivText.Range.l((Long) value);
            case 15:
                return DivTooltip.b((Long) value);
            default:
                return DivVisibilityAction.d((Long) value);
        }
    }

    @Override
    public final boolean isValid(final List list) {
        // Only kinds 6, 7, 11 and 12 have cases; any other kind, such as 2, goes to
        // DivTabsTemplate.g.
        switch (kind) {
            case 6:
                return DivGifImageTemplate.a(list);
            case 7:
                return DivImageTemplate.d(list);
            case 11:
                return DivSeparatorTemplate.q(list);
            case 12:
                return DivState.i(list);
            default:
                return DivTabsTemplate.g(list);
        }
    }

    public PlaybackStateAdapter(final int kind) {
        this.kind = kind;
    }

    /**
     * The real AdPlaybackState.CREATOR reads the same keys: the ad groups (a missing list gives
     * none), then the content resume position, content duration and removed ad group count, which
     * default to 0, unset and 0.
     */
    @Override
    public final Bundleable fromBundle(final Bundle key) {
        return AdPlaybackState.CREATOR.fromBundle(key);
    }
}
