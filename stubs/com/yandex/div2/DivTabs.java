package com.yandex.div2;

/**
 * Stand-in for DivKit's DivTabs (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivTabs {
    public static class TabTitleStyle {
        public static boolean a(String value) {
            return true;
        }

        public static boolean c(Long value) {
            return true;
        }

        public static boolean e(Long value) {
            return true;
        }

        public static boolean f(Long value) {
            return true;
        }

        public static boolean g(String value) {
            return true;
        }

        public static boolean l(Long value) {
            return true;
        }
    }
}
