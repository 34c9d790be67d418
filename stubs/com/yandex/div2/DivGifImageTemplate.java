package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivGifImageTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivGifImageTemplate {
    public static boolean D(List value) {
        return true;
    }

    public static boolean a(List value) {
        return true;
    }

    public static boolean g(List value) {
        return true;
    }

    public static boolean m(List value) {
        return true;
    }

    public static boolean n(List value) {
        return true;
    }

    public static boolean u(Double value) {
        return true;
    }

    public static boolean x(List value) {
        return true;
    }

    public static boolean z(List value) {
        return true;
    }
}
