package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivLinearGradient (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivLinearGradient {
    public static boolean a(List value) {
        return true;
    }

    public static boolean b(Long value) {
        return true;
    }
}
