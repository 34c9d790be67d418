package com.yandex.div2;

/**
 * Stand-in for DivKit's DivEdgeInsetsTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivEdgeInsetsTemplate {
    public static boolean b(Long value) {
        return true;
    }

    public static boolean c(Long value) {
        return true;
    }

    public static boolean d(Long value) {
        return true;
    }

    public static boolean h(Long value) {
        return true;
    }

    public static boolean l(Long value) {
        return true;
    }
}
