/*
 * A widget whose tint can follow the theme. setUseMaterialThemeColors(true) builds a four-state
 * ColorStateList from three resolved theme colors and passes it to b_2.c; false passes null
 * instead. The list is built on first use and cached in tintList, so the theme colors are resolved
 * only once per widget. onAttachedToWindow applies the list again when the flag is on and b_2.a
 * returns null.
 */
package G3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.t_2;
import androidx.core.widget.b_2;

import colors.ThemeColors;

public final class a_2 extends t_2 {

    /**
     * Rows pair with tintColors by index: enabled checked, enabled unchecked, disabled checked,
     * disabled unchecked. A negative id means that state must be absent.
     */
    public static final int[][] STATES = {
        {android.R.attr.state_enabled, android.R.attr.state_checked},
        {android.R.attr.state_enabled, -android.R.attr.state_checked},
        {-android.R.attr.state_enabled, android.R.attr.state_checked},
        {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    /**
     * Cache for getMaterialThemeColorsTintList. Null means it has not been built yet.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int colorPrimary = ThemeColors.resolve(2130968827, this);
            int colorOnSurface = ThemeColors.resolve(2130968842, this);
            int colorSurface = ThemeColors.resolve(2130968858, this);

            int[] tintColors = new int[4];
            // Each color is layered over colorSurface. Enabled checked uses colorPrimary at 1.0,
            // enabled unchecked uses colorOnSurface at 0.54, and both disabled rows use
            // colorOnSurface at 0.38.
            tintColors[0] = ThemeColors.layer(1.0F, colorSurface, colorPrimary);
            tintColors[1] = ThemeColors.layer(0.54F, colorSurface, colorOnSurface);
            tintColors[2] = ThemeColors.layer(0.38F, colorSurface, colorOnSurface);
            tintColors[3] = ThemeColors.layer(0.38F, colorSurface, colorOnSurface);
            tintList = new ColorStateList(STATES, tintColors);
        }
        return tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped when the flag is off, so a widget that never turned theme colors on keeps its
        // tint.
        if (useMaterialThemeColors && b_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean themeColors) {
        useMaterialThemeColors = themeColors;
        if (themeColors) {
            b_2.c(this, getMaterialThemeColorsTintList());
        } else {
            b_2.c(this, null);
        }
    }
}
