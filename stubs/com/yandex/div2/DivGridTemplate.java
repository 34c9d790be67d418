package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivGridTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivGridTemplate {
    public static boolean F(Long value) {
        return true;
    }

    public static boolean b(Double value) {
        return true;
    }

    public static boolean d(List value) {
        return true;
    }

    public static boolean k(List value) {
        return true;
    }

    public static boolean l(List value) {
        return true;
    }

    public static boolean s(Long value) {
        return true;
    }

    public static boolean u(List value) {
        return true;
    }

    public static boolean z(List value) {
        return true;
    }
}
