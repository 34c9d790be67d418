package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivImage (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivImage {
    public static boolean l(List value) {
        return true;
    }

    public static boolean m(List value) {
        return true;
    }
}
