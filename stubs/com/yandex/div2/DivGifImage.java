package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivGifImage (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivGifImage {
    public static boolean a(Long value) {
        return true;
    }

    public static boolean b(String value) {
        return true;
    }

    public static boolean e(List value) {
        return true;
    }

    public static boolean n(String value) {
        return true;
    }

    public static boolean o(List value) {
        return true;
    }

    public static boolean p(List value) {
        return true;
    }

    public static boolean t(List value) {
        return true;
    }
}
