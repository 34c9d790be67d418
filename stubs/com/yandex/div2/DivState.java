package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivState (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivState {
    public static boolean c(Double value) {
        return true;
    }

    public static boolean d(List value) {
        return true;
    }

    public static boolean e(Double value) {
        return true;
    }

    public static boolean i(List value) {
        return true;
    }

    public static boolean l(String value) {
        return true;
    }

    public static boolean m(List value) {
        return true;
    }

    public static boolean n(Long value) {
        return true;
    }

    public static boolean q(List value) {
        return true;
    }
}
