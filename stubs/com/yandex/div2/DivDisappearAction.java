package com.yandex.div2;

/**
 * Stand-in for DivKit's DivDisappearAction (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivDisappearAction {
    public static boolean a(String value) {
        return true;
    }

    public static boolean b(Long value) {
        return true;
    }

    public static boolean d(Long value) {
        return true;
    }

    public static boolean f(Long value) {
        return true;
    }

    public static boolean g(Long value) {
        return true;
    }
}
