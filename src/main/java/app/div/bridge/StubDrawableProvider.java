/*
 * Supplies image placeholders as plain ColorDrawable fills of the requested color, building a new
 * drawable on every request.
 */
package app.div.bridge;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.yandex.div.core.Div2ImageStubProvider;

public final class StubDrawableProvider implements Div2ImageStubProvider {
    @Override
    public final Drawable getImageStubDrawable(int color) {
        return new ColorDrawable(color);
    }
}
