package com.yandex.div.evaluable;

/**
 * Stand-in for DivKit's VariableProvider (com.yandex.div.evaluable): gives a variable's value by
 * name.
 */
public interface VariableProvider {
    Object get(String name);
}
