package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivGallery (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivGallery {
    public static boolean a(Long value) {
        return true;
    }

    public static boolean b(Long value) {
        return true;
    }

    public static boolean d(List value) {
        return true;
    }

    public static boolean f(Long value) {
        return true;
    }

    public static boolean g(Long value) {
        return true;
    }

    public static boolean q(Long value) {
        return true;
    }

    public static boolean s(List value) {
        return true;
    }

    public static boolean u(Double value) {
        return true;
    }

    public static boolean v(Long value) {
        return true;
    }

    public static boolean x(Long value) {
        return true;
    }
}
