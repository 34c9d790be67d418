package com.yandex.div2;

/**
 * Stand-in for DivKit's DivFadeTransitionTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivFadeTransitionTemplate {
    public static boolean a(Long value) {
        return true;
    }

    public static boolean f(Long value) {
        return true;
    }
}
