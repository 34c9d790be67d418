/*
 * Lists, longs and strings all pass, null too; DivKit's validators reject invalid ones.
 */
package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivVideoTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivVideoTemplate {
    public static boolean A(List value) {
        return true;
    }

    public static boolean C(Long value) {
        return true;
    }

    public static boolean F(List value) {
        return true;
    }

    public static boolean I(String value) {
        return true;
    }

    public static boolean J(String value) {
        return true;
    }

    public static boolean b(List value) {
        return true;
    }

    public static boolean c(Long value) {
        return true;
    }

    public static boolean p(List value) {
        return true;
    }

    public static boolean u(List value) {
        return true;
    }
}
