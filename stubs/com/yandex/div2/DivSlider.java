package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivSlider (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivSlider {
    public static boolean b(List value) {
        return true;
    }

    public static boolean g(Long value) {
        return true;
    }

    public static boolean i(Double value) {
        return true;
    }

    public static boolean j(List value) {
        return true;
    }

    public static boolean l(String value) {
        return true;
    }

    public static boolean o(String value) {
        return true;
    }

    public static boolean r(List value) {
        return true;
    }

    public static boolean s(List value) {
        return true;
    }
}
