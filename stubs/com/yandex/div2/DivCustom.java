package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivCustom (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivCustom {
    public static boolean c(List value) {
        return true;
    }

    public static boolean d(List value) {
        return true;
    }

    public static boolean e(List value) {
        return true;
    }

    public static boolean f(String value) {
        return true;
    }

    public static boolean i(List value) {
        return true;
    }

    public static boolean l(String value) {
        return true;
    }

    public static boolean m(Double value) {
        return true;
    }

    public static boolean n(List value) {
        return true;
    }

    public static boolean o(Double value) {
        return true;
    }
}
