package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivContainer (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivContainer {
    public static boolean f(List value) {
        return true;
    }

    public static boolean k(Long value) {
        return true;
    }

    public static boolean l(List value) {
        return true;
    }

    public static boolean m(String value) {
        return true;
    }

    public static boolean n(List value) {
        return true;
    }

    public static boolean o(Double value) {
        return true;
    }

    public static boolean r(List value) {
        return true;
    }
}
