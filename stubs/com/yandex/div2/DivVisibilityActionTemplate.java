/*
 * Out-of-range values pass here; DivKit's validators reject them.
 */
package com.yandex.div2;

/**
 * Stand-in for DivKit's DivVisibilityActionTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivVisibilityActionTemplate {
    public static boolean a(Long value) {
        return true;
    }

    public static boolean b(Long value) {
        return true;
    }

    public static boolean e(String value) {
        return true;
    }

    public static boolean g(Long value) {
        return true;
    }
}
