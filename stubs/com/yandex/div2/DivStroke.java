package com.yandex.div2;

/**
 * Stand-in for DivKit's DivStroke (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivStroke {
    public static boolean a(Long value) {
        return true;
    }
}
