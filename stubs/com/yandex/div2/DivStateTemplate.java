package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivStateTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivStateTemplate {
    public static boolean k(List value) {
        return true;
    }

    public static boolean o(List value) {
        return true;
    }

    public static boolean u(List value) {
        return true;
    }

    public static class StateTemplate {
        public static boolean a(List value) {
            return true;
        }

        public static boolean b(List value) {
            return true;
        }
    }
}
