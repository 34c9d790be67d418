package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivContainerTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivContainerTemplate {
    public static boolean D(Long value) {
        return true;
    }

    public static boolean a(List value) {
        return true;
    }

    public static boolean b(List value) {
        return true;
    }

    public static boolean d(Double value) {
        return true;
    }

    public static boolean i(Long value) {
        return true;
    }

    public static boolean p(List value) {
        return true;
    }

    public static boolean q(List value) {
        return true;
    }

    public static boolean x(List value) {
        return true;
    }
}
