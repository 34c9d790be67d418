package com.yandex.div.json.expressions;

/**
 * Stand-in for DivKit's ExpressionResolver (com.yandex.div.json.expressions): the context an
 * expression is evaluated in.
 */
public interface ExpressionResolver {
}
