package com.yandex.div.json.expressions;

/**
 * Stand-in for DivKit's Expression (com.yandex.div.json.expressions): a value evaluated against a
 * resolver; it holds no value.
 */
public class Expression<T> {

    /**
     * Gives null, unlike DivKit, whose evaluate returns a value or throws.
     */
    public T evaluate(ExpressionResolver resolver) {
        return null;
    }
}
