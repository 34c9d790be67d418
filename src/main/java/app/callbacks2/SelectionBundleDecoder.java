/*
 * Like its sibling classes, it uses a fixed kind to route each isValid method to one static check,
 * unboxing or casting the value first. fromBundle ignores kind: it reads an int list stored under
 * key 0 and turns it into a Player.Commands set, with each int becoming one flag.
 */
package app.callbacks2;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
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

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.util.Util;

public final class SelectionBundleDecoder implements Bundleable.Creator, ValueValidator, ListValidator {

	/**
	 * Value checks cover kinds 1, 2, 4 and 8 to 14, and list checks cover 3, 5, 6 and 7; other
	 * kinds go to each method's default branch.
	 */
	public final int kind;

	public SelectionBundleDecoder(int kind) {
		this.kind = kind;
	}

	@Override
	public final Bundleable fromBundle(Bundle bundle) {
		// A missing list yields the shared Player.Commands.EMPTY rather than a newly built empty set.
		ArrayList<Integer> values = bundle.getIntegerArrayList(Util.intToStringMaxRadix(0));
		Player.Commands commands;
		if (values == null) {
			commands = Player.Commands.EMPTY;
		} else {
			Player.Commands.Builder flags = new Player.Commands.Builder();

			// An empty list still takes this path and builds an empty set through the builder,
			// rather than returning the shared EMPTY.
			for (int index = 0; index < values.size(); ++index) {
				// Each listed int becomes a set flag; the builder accepts keys out of
				// order, so order and duplicates do not change the result. A null element throws
				// when unboxed.
				flags.add(values.get(index).intValue());
			}

			commands = flags.build();
		}

		return commands;
	}

	@Override
	public final boolean isValid(Object value) {
		switch (kind) {
			case 1:
				return DivAbsoluteEdgeInsets.c(((Long) value).longValue());
			case 2:
				return DivChangeBoundsTransitionTemplate.b(((Long) value).longValue());
			case 4:
				return DivEdgeInsetsTemplate.c(((Long) value).longValue());
			case 8:
				return DivInput.o((String) value);
			case 9:
				return DivLinearGradientTemplate.b(((Long) value).longValue());
			case 10:
				return DivSelect.a((String) value);
			case 11:
				return DivSeparatorTemplate.w(((Long) value).longValue());
			case 12:
				return DivSliderTemplate.TextStyleTemplate.a(((Long) value).longValue());
			case 13:
				return DivTabs.TabTitleStyle.f(((Long) value).longValue());
			case 14:
				return DivText.Range.k(((Long) value).longValue());
			// Kinds not listed above, such as 3, 5, 6 and 7, reach this branch and are cast to
			// String.
			default:
				return DivTimer.a((String) value);
		}
	}

	@Override
	public final boolean isValid(List list) {
		// Only kinds 3, 5, 6 and 7 have their own list check; every other kind uses the default.
		switch (kind) {
			case 3:
				return DivCustom.i(list);
			case 5:
				return DivGallery.d(list);
			case 6:
				return DivGifImageTemplate.x(list);
			case 7:
				return DivImageBackground.a(list);
			default:
				return DivVideoTemplate.p(list);
		}
	}
}
