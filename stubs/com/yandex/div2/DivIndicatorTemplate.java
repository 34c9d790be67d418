package com.yandex.div2;

/**
 * Stand-in for DivKit's DivIndicatorTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivIndicatorTemplate {
    public static boolean p(Long value) {
        return true;
    }
}
