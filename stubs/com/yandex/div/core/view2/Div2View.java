package com.yandex.div.core.view2;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.div.json.expressions.ExpressionResolver;

/**
 * Stand-in for DivKit's Div2View (com.yandex.div.core.view2): the host view of a div layout; it
 * draws nothing and resolves no expression.
 */
public class Div2View extends FrameLayout {

    public Div2View(Context context) {
        super(context);
    }

    /**
     * Null here, unlike DivKit, whose Div2View always gives a resolver.
     */
    public ExpressionResolver getExpressionResolver() {
        return null;
    }
}
