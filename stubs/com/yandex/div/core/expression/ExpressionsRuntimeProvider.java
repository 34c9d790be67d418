package com.yandex.div.core.expression;

import com.yandex.div.core.expression.variables.VariableController;

/**
 * Stand-in for DivKit's ExpressionsRuntimeProvider (com.yandex.div.core.expression): a() looks a
 * variable up by name and finds none.
 */
public class ExpressionsRuntimeProvider {

    public static Object a(VariableController controller, String name) {
        return null;
    }
}
