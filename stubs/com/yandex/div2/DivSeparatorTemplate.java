package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivSeparatorTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivSeparatorTemplate {
    public static boolean A(List value) {
        return true;
    }

    public static boolean a(List value) {
        return true;
    }

    public static boolean c(List value) {
        return true;
    }

    public static boolean d(List value) {
        return true;
    }

    public static boolean e(Long value) {
        return true;
    }

    public static boolean h(List value) {
        return true;
    }

    public static boolean o(Long value) {
        return true;
    }

    public static boolean p(Double value) {
        return true;
    }

    public static boolean q(List value) {
        return true;
    }

    public static boolean r(List value) {
        return true;
    }

    public static boolean s(List value) {
        return true;
    }

    public static boolean u(List value) {
        return true;
    }

    public static boolean w(Long value) {
        return true;
    }
}
