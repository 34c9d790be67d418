package colors;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Stand-in for Material's MaterialColors (renamed): resolve = getColor(view, attr), layer = the
 * overlay of one color on another, handed on to the real
 * com.google.android.material.color.MaterialColors.
 */
public class ThemeColors {

    public static int resolve(int attr, View view) {
        return MaterialColors.getColor(view, attr);
    }

    public static int layer(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
