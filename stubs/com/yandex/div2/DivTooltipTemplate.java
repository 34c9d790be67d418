/*
 * DivKit would reject invalid strings.
 */
package com.yandex.div2;

/**
 * Stand-in for DivKit's DivTooltipTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivTooltipTemplate {
    public static boolean b(String value) {
        return true;
    }

    public static boolean c(String value) {
        return true;
    }
}
