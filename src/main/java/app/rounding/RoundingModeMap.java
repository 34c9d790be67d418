/*
 * Builds a lookup table from each RoundingMode constant's ordinal to a fixed case number from 1 to
 * 8, so a switch over rounding modes can branch on stable integers instead of the ordinals
 * themselves.
 */
package app.rounding;

import java.math.RoundingMode;

public final class RoundingModeMap {
	// Switch table for RoundingMode; missing constants are skipped.
	public static final int[] $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];

	static {
		// Each assignment has its own try, so a NoSuchFieldError for one constant leaves the rest
		// of the table filled.
		try {
			// Numbering starts at 1 because an untouched slot keeps the array default 0, which
			// then matches no case. For example, UNNECESSARY maps to 1 and HALF_EVEN to 8.
			$SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
	}
}
