package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivInput (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivInput {
    public static boolean a(Double value) {
        return true;
    }

    public static boolean b(List value) {
        return true;
    }

    public static boolean c(String value) {
        return true;
    }

    public static boolean d(Long value) {
        return true;
    }

    public static boolean k(List value) {
        return true;
    }

    public static boolean m(Double value) {
        return true;
    }

    public static boolean o(String value) {
        return true;
    }

    public static boolean p(List value) {
        return true;
    }

    public static boolean r(String value) {
        return true;
    }

    public static boolean s(Long value) {
        return true;
    }

    public static boolean t(List value) {
        return true;
    }

    public static boolean z(Long value) {
        return true;
    }
}
