package com.yandex.div2;

/**
 * Stand-in for DivKit's DivFadeTransition (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivFadeTransition {
    public static boolean a(Long value) {
        return true;
    }

    public static boolean b(Long value) {
        return true;
    }

    public static boolean c(Long value) {
        return true;
    }

    public static boolean f(Long value) {
        return true;
    }
}
