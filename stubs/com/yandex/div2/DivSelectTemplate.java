package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivSelectTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivSelectTemplate {
    public static boolean C(String value) {
        return true;
    }

    public static boolean E(Long value) {
        return true;
    }

    public static boolean F(List value) {
        return true;
    }

    public static boolean f(List value) {
        return true;
    }

    public static boolean p(String value) {
        return true;
    }

    public static boolean q(Long value) {
        return true;
    }

    public static boolean u(List value) {
        return true;
    }

    public static boolean w(List value) {
        return true;
    }
}
