package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivText (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivText {
    public static boolean C(Long value) {
        return true;
    }

    public static boolean D(Long value) {
        return true;
    }

    public static boolean a(List value) {
        return true;
    }

    public static boolean f(Long value) {
        return true;
    }

    public static boolean i(String value) {
        return true;
    }

    public static boolean r(String value) {
        return true;
    }

    public static boolean v(List value) {
        return true;
    }

    public static boolean w(Long value) {
        return true;
    }

    public static class Ellipsis {
        public static boolean a(String value) {
            return true;
        }
    }

    public static class Range {
        public static boolean a(Long value) {
            return true;
        }

        public static boolean b(Long value) {
            return true;
        }

        public static boolean e(Long value) {
            return true;
        }

        public static boolean f(Long value) {
            return true;
        }

        public static boolean h(List value) {
            return true;
        }

        public static boolean k(Long value) {
            return true;
        }

        public static boolean l(Long value) {
            return true;
        }

        public static boolean m(Long value) {
            return true;
        }
    }
}
