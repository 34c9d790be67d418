/*
 * Constructs an Android Space view from the context of the supplied Div2View when a custom div
 * element is requested.
 */
package app.div.bridge;

import android.widget.Space;

import com.yandex.div.core.DivCustomViewFactory;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivCustom;

public final class CustomSpaceFactory {
    /**
     * Of the three arguments, only div2View is read, for its context.
     */
    public static void createCustomSpace(DivCustom div,
                                         Div2View div2View, final DivCustomViewFactory.OnViewCreatedListener listener) {
        new Space(div2View.getContext());
    }
}
