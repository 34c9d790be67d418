package com.yandex.div2;

/**
 * Stand-in for DivKit's DivAccessibility (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivAccessibility {
    public static boolean a(String value) {
        return true;
    }

    public static boolean c(String value) {
        return true;
    }

    public static boolean f(String value) {
        return true;
    }
}
