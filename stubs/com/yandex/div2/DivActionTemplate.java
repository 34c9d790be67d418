package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivActionTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivActionTemplate {
    public static boolean a(String value) {
        return true;
    }

    public static boolean d(String value) {
        return true;
    }

    public static class MenuItemTemplate {
        public static boolean b(List value) {
            return true;
        }

        public static boolean c(List value) {
            return true;
        }

        public static boolean d(String value) {
            return true;
        }
    }
}
