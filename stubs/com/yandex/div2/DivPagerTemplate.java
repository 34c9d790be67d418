package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivPagerTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivPagerTemplate {
    public static boolean b(List value) {
        return true;
    }

    public static boolean d(List value) {
        return true;
    }

    public static boolean h(List value) {
        return true;
    }

    public static boolean l(Long value) {
        return true;
    }

    public static boolean m(Long value) {
        return true;
    }

    public static boolean w(Long value) {
        return true;
    }
}
