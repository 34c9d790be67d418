package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivImageTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivImageTemplate {
    public static boolean D(String value) {
        return true;
    }

    public static boolean E(List value) {
        return true;
    }

    public static boolean d(List value) {
        return true;
    }

    public static boolean g(List value) {
        return true;
    }

    public static boolean p(String value) {
        return true;
    }

    public static boolean s(List value) {
        return true;
    }

    public static boolean y(List value) {
        return true;
    }
}
