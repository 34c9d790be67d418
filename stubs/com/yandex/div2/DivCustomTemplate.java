package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivCustomTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivCustomTemplate {
    public static boolean k(List value) {
        return true;
    }

    public static boolean m(List value) {
        return true;
    }

    public static boolean v(Double value) {
        return true;
    }

    public static boolean w(List value) {
        return true;
    }
}
