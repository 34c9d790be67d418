package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivIndicator (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivIndicator {
    public static boolean d(List value) {
        return true;
    }

    public static boolean e(Long value) {
        return true;
    }

    public static boolean f(List value) {
        return true;
    }

    public static boolean l(Long value) {
        return true;
    }

    public static boolean m(List value) {
        return true;
    }

    public static boolean o(List value) {
        return true;
    }

    public static boolean p(List value) {
        return true;
    }

    public static boolean s(Double value) {
        return true;
    }
}
