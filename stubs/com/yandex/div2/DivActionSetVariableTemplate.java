package com.yandex.div2;

/**
 * Stand-in for DivKit's DivActionSetVariableTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivActionSetVariableTemplate {
    public static boolean a(String value) {
        return true;
    }

    public static boolean b(String value) {
        return true;
    }
}
