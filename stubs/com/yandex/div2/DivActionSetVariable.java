package com.yandex.div2;

/**
 * Stand-in for DivKit's DivActionSetVariable (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivActionSetVariable {
    public static boolean b(String value) {
        return true;
    }
}
