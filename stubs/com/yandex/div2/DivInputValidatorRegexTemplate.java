package com.yandex.div2;

/**
 * Stand-in for DivKit's DivInputValidatorRegexTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivInputValidatorRegexTemplate {
    public static boolean a(String value) {
        return true;
    }
}
