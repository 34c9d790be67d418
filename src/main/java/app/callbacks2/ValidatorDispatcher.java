/*
 * One class implementing six callback interfaces, with kind choosing which static check each
 * isValid call goes to. The remaining methods ignore kind. fromBundle requires the int stored
 * under y_2.b to be 1 and builds a t_2, using an optional float when one is stored. fromBundle_2
 * forwards to gq.b, release calls z_2.a, and a() has no effect.
 */
package app.callbacks2;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivAbsoluteEdgeInsets;
import com.yandex.div2.DivChangeBoundsTransition;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivLinearGradient;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTimer;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.mobile.ads.impl.gq;
import com.yandex.mobile.ads.impl.zh;

import java.util.List;

import playerutil.Assertions;
import tat.example.ildar.seer.menu.Pay_Activity;

public final class ValidatorDispatcher implements Bundleable.Creator, com.monetization.ads.exo.drm.g_2.b_2,
		ValueValidator, ListValidator, zh.a_2, com.android.billingclient.api.b_2 {

	/**
	 * Value checks cover kinds 2, 3, 5, 6, 9, 10, 11 and 14, and list checks cover 4, 7, 8, 12, 13
	 * and 15; any other kind goes to the default branch of whichever method is called.
	 */
	public final int kind;

	public ValidatorDispatcher(int kind) {
		this.kind = kind;
	}

	@Override
	public final void a() {
	}

	@Override
	public final zh fromBundle_2(Bundle bundle) {
		return gq.b(bundle);
	}

	@Override
	public final boolean isValid(Object value) {
		// Kinds 9 and 11 expect a Double and kind 14 a String, while the rest unbox a Long; a null
		// value throws NullPointerException in the numeric cases.
		switch (kind) {
			case 2: return DivAbsoluteEdgeInsets.f(((Long) value).longValue());
			case 3: return DivChangeBoundsTransition.d(((Long) value).longValue());
			case 5: return DivEdgeInsetsTemplate.h(((Long) value).longValue());
			case 6: return DivGallery.x(((Long) value).longValue());
			case 9: return DivInput.m(((Double) value).doubleValue());
			case 10: return DivLinearGradient.b(((Long) value).longValue());
			case 11: return DivSelect.h(((Double) value).doubleValue());
			case 14: return DivTabs.TabTitleStyle.g((String) value);
			default: return DivTimer.g(((Long) value).longValue());
		}
	}

	@Override
	public final void release() {
		com.monetization.ads.exo.drm.z_2.a();
	}

	@Override
	public final Bundleable fromBundle(Bundle bundle) {
		// The check rejects a Bundle without the int, which then reads as -1, and any stored value
		// other than 1.
		Assertions.checkArgument(bundle.getInt(com.google.android.exoplayer2.y_2.b, -1) == 1);
		float value = bundle.getFloat(com.google.android.exoplayer2.t_2.e, -1.0F);
		// A missing float reads as -1.0 and selects the no-argument constructor, so a stored value
		// of exactly -1.0 is treated the same as an absent one.
		return value == -1.0F ? new com.google.android.exoplayer2.t_2() : new com.google.android.exoplayer2.t_2(value);
	}

	@Override
	public final boolean isValid(List list) {
		switch (kind) {
			case 4: return DivCustom.d(list);
			case 7: return DivGifImageTemplate.g(list);
			case 8: return DivImage.m(list);
			case 12: return DivSeparatorTemplate.s(list);
			case 13: return DivSliderTemplate.k(list);
			case 15: return DivText.Range.h(list);
			default: return DivVideoTemplate.A(list);
		}
	}
}
