/*
 * Any value passes; DivKit rejects invalid ones.
 */
package com.yandex.div2;

/**
 * Stand-in for DivKit's DivTooltip (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivTooltip {
    public static boolean a(String value) {
        return true;
    }

    public static boolean b(Long value) {
        return true;
    }

    public static boolean c(Long value) {
        return true;
    }

    public static boolean d(String value) {
        return true;
    }
}
