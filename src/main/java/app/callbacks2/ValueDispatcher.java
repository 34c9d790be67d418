/*
 * The kind fixed at construction picks which static check isValid(Object) and isValid(List)
 * forward to. The value is cast to Long, Double or String, as that check needs. The other methods
 * ignore kind: fromBundle delegates to PlaybackException.CREATOR, a(UUID) forwards the uuid to
 * n_2.d, and a() returns the constructor from gs.d().
 */
package app.callbacks2;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackException;
import com.monetization.ads.exo.drm.m_2;
import com.monetization.ads.exo.drm.n_2;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivAbsoluteEdgeInsets;
import com.yandex.div2.DivChangeBoundsTransition;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivImageBackground;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivLinearGradient;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTimer;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.mobile.ads.impl.gs;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.UUID;

public final class ValueDispatcher implements Bundleable.Creator, m_2.c_2, ValueValidator, ListValidator,
		gs.a_2.a_3 {
	/**
	 * Value checks cover kinds 2, 3, 5, 6, 8, 9, 11, 14, 15 and 16, and list checks cover 4, 7, 10
	 * and 12; every other kind reaches each method's default branch.
	 */
	public final int kind;

	public ValueDispatcher(int kind) {
		this.kind = kind;
	}

	@Override
	public final m_2 a(UUID uuid) {
		return n_2.d(uuid);
	}

	@Override
	public final Bundleable fromBundle(Bundle bundle) {
		// Every kind gets the same decoding, so kind has no effect here.
		return PlaybackException.CREATOR.fromBundle(bundle);
	}

	@Override
	public final boolean isValid(Object value) {
		// For example, kind 8 needs a Double and kind 14 a String; handing a Long to either one
		// throws ClassCastException.
		switch (kind) {
			case 2: return DivAbsoluteEdgeInsets.b(((Long) value).longValue());
			case 3: return DivChangeBoundsTransition.b(((Long) value).longValue());
			case 5: return DivEdgeInsetsTemplate.d(((Long) value).longValue());
			case 6: return DivGallery.v(((Long) value).longValue());
			case 8: return DivImageBackground.b(((Double) value).doubleValue());
			case 9: return DivInput.s(((Long) value).longValue());
			case 11: return DivSelect.l(((Long) value).longValue());
			case 14: return DivTabs.TabTitleStyle.a((String) value);
			case 15: return DivText.Range.b(((Long) value).longValue());
			case 16: return DivTimer.j(((Long) value).longValue());
			// Kinds absent from the cases, including the list kinds 4, 7, 10 and 12, arrive here
			// and must be a Long.
			default: return DivVideoTemplate.c(((Long) value).longValue());
		}
	}

	@Override
	public final Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		return gs.d();
	}

	@Override
	public final boolean isValid(List list) {
		switch (kind) {
			case 4: return DivCustom.e(list);
			case 7: return DivGifImageTemplate.n(list);
			case 10: return DivLinearGradient.a(list);
			case 12: return DivSeparatorTemplate.h(list);
			default: return DivSliderTemplate.c(list);
		}
	}
}
