package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivInputTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivInputTemplate {
    public static boolean B(String value) {
        return true;
    }

    public static boolean C(List value) {
        return true;
    }

    public static boolean E(List value) {
        return true;
    }

    public static boolean a(List value) {
        return true;
    }

    public static boolean l(List value) {
        return true;
    }

    public static boolean o(List value) {
        return true;
    }

    public static boolean s(List value) {
        return true;
    }

    public static boolean x(String value) {
        return true;
    }
}
