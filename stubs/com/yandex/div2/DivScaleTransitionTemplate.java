package com.yandex.div2;

/**
 * Stand-in for DivKit's DivScaleTransitionTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivScaleTransitionTemplate {
    public static boolean d(Double value) {
        return true;
    }
}
