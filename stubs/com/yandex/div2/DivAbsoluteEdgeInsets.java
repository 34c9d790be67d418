package com.yandex.div2;

/**
 * Stand-in for DivKit's DivAbsoluteEdgeInsets (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivAbsoluteEdgeInsets {
    public static boolean b(Long value) {
        return true;
    }

    public static boolean c(Long value) {
        return true;
    }

    public static boolean d(Long value) {
        return true;
    }

    public static boolean e(Long value) {
        return true;
    }

    public static boolean f(Long value) {
        return true;
    }
}
