package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivFocus (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivFocus {
    public static boolean a(List value) {
        return true;
    }

    public static boolean b(List value) {
        return true;
    }

    public static boolean c(List value) {
        return true;
    }

    public static class NextFocusIds {
        public static boolean e(String value) {
            return true;
        }

        public static boolean f(String value) {
            return true;
        }

        public static boolean g(String value) {
            return true;
        }

        public static boolean j(String value) {
            return true;
        }
    }
}
