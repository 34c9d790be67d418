/*
 * A single class that serves several callback interfaces, with the int kind picking which static
 * check the two validator methods forward to. isValid(Object) unboxes or casts the value to the
 * type its kind expects and hands it to one static check, and isValid(List) does the same for
 * lists. fromBundle ignores kind and rebuilds PlaybackParameters from two floats in a Bundle, and
 * a() returns the constructor that gs.e() supplies. kind is fixed at construction, so one instance
 * always routes to the same checks.
 */
package app.callbacks2;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Util;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivAbsoluteEdgeInsets;
import com.yandex.div2.DivChangeBoundsTransitionTemplate;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivImageBackground;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivLinearGradientTemplate;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTimer;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.mobile.ads.impl.gs;

import java.lang.reflect.Constructor;
import java.util.List;

public final class ConfigValidator implements Bundleable.Creator, ValueValidator, ListValidator, gs.a_2.a_3 {

	/**
	 * Selects the branch in both isValid methods; value checks cover kinds 1, 2, 4 and 5 and 7 to
	 * 14, list checks cover 3 and 6, and any other kind falls to each method's default branch.
	 */
	public final int kind;

	public ConfigValidator(int kind) {
		this.kind = kind;
	}

	@Override
	public final Constructor a() throws ClassNotFoundException, NoSuchMethodException {
		return gs.e();
	}

	@Override
	public final Bundleable fromBundle(Bundle bundle) {
		// Keys are 0 and 1 written in maximum radix; a missing key reads as 1.0, so an empty
		// Bundle gives speed 1.0 and pitch 1.0.
		float speed = bundle.getFloat(Util.intToStringMaxRadix(0), 1.0F);
		float pitch = bundle.getFloat(Util.intToStringMaxRadix(1), 1.0F);
		return new PlaybackParameters(speed, pitch);
	}

	@Override
	public final boolean isValid(Object value) {
		// Each case casts value to Long, Double or String; passing the wrong boxed type throws
		// ClassCastException, and a null value throws NullPointerException on unboxing in the
		// numeric cases.
		switch (kind) {
			case 1:
				return DivAbsoluteEdgeInsets.e(((Long) value).longValue());
			case 2:
				return DivChangeBoundsTransitionTemplate.d(((Long) value).longValue());
			case 4:
				return DivEdgeInsetsTemplate.b(((Long) value).longValue());
			case 5:
				return DivGallery.u(((Double) value).doubleValue());
			case 7:
				return DivImageBackground.c(((Double) value).doubleValue());
			case 8:
				return DivInput.r((String) value);
			case 9:
				return DivLinearGradientTemplate.d(((Long) value).longValue());
			case 10:
				return DivSelect.m((String) value);
			case 11:
				return DivSeparatorTemplate.e(((Long) value).longValue());
			case 12:
				return DivSliderTemplate.TextStyleTemplate.b(((Long) value).longValue());
			case 13:
				return DivTabs.TabTitleStyle.c(((Long) value).longValue());
			case 14:
				return DivText.Range.f(((Long) value).longValue());
			// Every kind not named above, including 3 and 6 which have list checks, lands here and
			// is read as a Long.
			default:
				return DivVideoTemplate.C(((Long) value).longValue());
		}
	}

	@Override
	public final boolean isValid(List list) {
		// Only kinds 3 and 6 have their own list check; any other kind uses the default.
		switch (kind) {
			case 3:
				return DivCustom.n(list);
			case 6:
				return DivGifImageTemplate.D(list);
			default:
				return DivTimer.h(list);
		}
	}
}
