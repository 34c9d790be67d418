/*
 * DivKit rejects out-of-range values; these never do.
 */
package com.yandex.div2;

/**
 * Stand-in for DivKit's DivVisibilityAction (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivVisibilityAction {
    public static boolean a(Long value) {
        return true;
    }

    public static boolean d(Long value) {
        return true;
    }

    public static boolean g(Long value) {
        return true;
    }
}
