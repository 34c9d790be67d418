package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivTabsTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivTabsTemplate {
    public static boolean a(Long value) {
        return true;
    }

    public static boolean g(List value) {
        return true;
    }

    public static boolean k(Long value) {
        return true;
    }

    public static boolean n(Long value) {
        return true;
    }

    public static boolean o(Double value) {
        return true;
    }

    public static boolean p(List value) {
        return true;
    }

    public static boolean r(List value) {
        return true;
    }
}
