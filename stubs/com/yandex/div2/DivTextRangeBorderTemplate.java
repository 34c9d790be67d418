/*
 * Passes any value, null included; DivKit's validator can reject one.
 */
package com.yandex.div2;

/**
 * Stand-in for DivKit's DivTextRangeBorderTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivTextRangeBorderTemplate {
    public static boolean b(Long value) {
        return true;
    }
}
