package com.yandex.div2;

/**
 * Stand-in for DivKit's DivPercentageSize (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivPercentageSize {
    public static boolean a(Double value) {
        return true;
    }

    public static boolean b(Double value) {
        return true;
    }
}
