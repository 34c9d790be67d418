package com.yandex.div.internal.parser;

/**
 * Stand-in for DivKit's ValueValidator (com.yandex.div.internal.parser): checks one parsed value.
 */
public interface ValueValidator {
    boolean isValid(Object value);
}
