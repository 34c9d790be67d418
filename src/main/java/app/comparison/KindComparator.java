/*
 * Compares two objects in the mode fixed at construction. Kind 0 treats them as DivStatePath
 * values, and any other kind treats them as Integers compared through zs.g.
 */
package app.comparison;

import com.yandex.div.core.state.DivStatePath;
import com.yandex.mobile.ads.impl.zs;

import java.util.Comparator;

public final class KindComparator implements Comparator {
	public final int kind;
	
	public KindComparator(int kind) {
		this.kind = kind;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public int compare(Object o1, Object o2) {
		// The casts are unchecked, so arguments of the wrong type for the chosen kind throw
		// ClassCastException.
		switch (kind) {
			case 0:
				return ((DivStatePath.Companion) null).a((DivStatePath) o1, (DivStatePath) o2);

			default:
				return zs.g((Integer) o1, (Integer) o2);
		}
	}
}
