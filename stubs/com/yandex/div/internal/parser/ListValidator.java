package com.yandex.div.internal.parser;

import java.util.List;

/**
 * Stand-in for DivKit's ListValidator (com.yandex.div.internal.parser): checks one parsed list.
 */
public interface ListValidator {
    boolean isValid(List list);
}
