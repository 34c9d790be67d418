package com.yandex.div2;

/**
 * Stand-in for DivKit's DivChangeBoundsTransition (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivChangeBoundsTransition {
    public static boolean b(Long value) {
        return true;
    }

    public static boolean d(Long value) {
        return true;
    }
}
