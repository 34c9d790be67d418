/*
 * Implements the custom view factory callback by passing each request, with all three arguments
 * unchanged, to CustomSpaceFactory.createCustomSpace.
 */
package app.div.bridge;

import com.yandex.div.core.DivCustomViewFactory;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivCustom;

public final class CustomViewFactoryAdapter implements DivCustomViewFactory {
    @Override
    public final void create(DivCustom divCustom, Div2View div2View, final DivCustomViewFactory.OnViewCreatedListener listener) {
        CustomSpaceFactory.createCustomSpace(divCustom, div2View, listener);
    }
}
