package B;

import androidx.core.graphics.ColorUtils;

/**
 * Stand-in for AndroidX ColorUtils under its shrunk name B.a_2: d = setAlphaComponent, handed on to
 * the real androidx.core.graphics.ColorUtils.
 */
public class a_2 {

    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
