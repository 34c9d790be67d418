package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivPager (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivPager {
    public static boolean a(List value) {
        return true;
    }

    public static boolean d(Long value) {
        return true;
    }

    public static boolean g(List value) {
        return true;
    }

    public static boolean l(List value) {
        return true;
    }

    public static boolean m(String value) {
        return true;
    }

    public static boolean o(List value) {
        return true;
    }

    public static boolean r(Double value) {
        return true;
    }
}
