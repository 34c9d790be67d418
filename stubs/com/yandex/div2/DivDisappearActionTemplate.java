package com.yandex.div2;

/**
 * Stand-in for DivKit's DivDisappearActionTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivDisappearActionTemplate {
    public static boolean b(String value) {
        return true;
    }

    public static boolean e(Long value) {
        return true;
    }

    public static boolean g(String value) {
        return true;
    }
}
