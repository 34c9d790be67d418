package com.yandex.div2;

/**
 * Stand-in for DivKit's DivImageBackgroundTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivImageBackgroundTemplate {
    public static boolean b(Double value) {
        return true;
    }
}
