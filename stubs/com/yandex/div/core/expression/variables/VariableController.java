package com.yandex.div.core.expression.variables;

/**
 * Stand-in for DivKit's VariableController (com.yandex.div.core.expression.variables): holds no
 * variables.
 */
public class VariableController {
}
