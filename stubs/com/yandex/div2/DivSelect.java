package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivSelect (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivSelect {
    public static boolean a(String value) {
        return true;
    }

    public static boolean c(String value) {
        return true;
    }

    public static boolean h(Double value) {
        return true;
    }

    public static boolean i(List value) {
        return true;
    }

    public static boolean k(Long value) {
        return true;
    }

    public static boolean l(Long value) {
        return true;
    }

    public static boolean m(String value) {
        return true;
    }

    public static boolean n(List value) {
        return true;
    }

    public static boolean o(String value) {
        return true;
    }

    public static boolean r(List value) {
        return true;
    }

    public static boolean s(Double value) {
        return true;
    }

    public static boolean x(Long value) {
        return true;
    }
}
