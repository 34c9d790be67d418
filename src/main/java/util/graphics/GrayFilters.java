/*
 * Builds a color filter that combines Color.LTGRAY with the drawing using the blend mode passed
 * in.
 */
package util.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;

public final class GrayFilters {

    public static BlendModeColorFilter grayFilter(BlendMode blendMode) {
        return new BlendModeColorFilter(Color.LTGRAY, blendMode);
    }
}
