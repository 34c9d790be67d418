package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivImageBackground (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivImageBackground {
    public static boolean a(List value) {
        return true;
    }

    public static boolean b(Double value) {
        return true;
    }

    public static boolean c(Double value) {
        return true;
    }
}
