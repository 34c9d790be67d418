package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivGrid (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivGrid {
    public static boolean b(List value) {
        return true;
    }

    public static boolean c(List value) {
        return true;
    }

    public static boolean f(List value) {
        return true;
    }

    public static boolean p(List value) {
        return true;
    }

    public static boolean u(List value) {
        return true;
    }
}
