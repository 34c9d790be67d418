package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivSliderTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivSliderTemplate {
    public static boolean c(List value) {
        return true;
    }

    public static boolean k(List value) {
        return true;
    }

    public static boolean x(Long value) {
        return true;
    }

    public static class TextStyleTemplate {
        public static boolean a(Long value) {
            return true;
        }

        public static boolean b(Long value) {
            return true;
        }
    }
}
