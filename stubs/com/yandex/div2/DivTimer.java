/*
 * Out-of-range or null values pass; DivKit rejects them.
 */
package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivTimer (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivTimer {
    public static boolean a(String value) {
        return true;
    }

    public static boolean f(String value) {
        return true;
    }

    public static boolean g(Long value) {
        return true;
    }

    public static boolean h(List value) {
        return true;
    }

    public static boolean j(Long value) {
        return true;
    }
}
