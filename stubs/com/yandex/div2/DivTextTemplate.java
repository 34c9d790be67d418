/*
 * Each passes any value, null or empty included; DivKit's validators reject values breaking their
 * constraints.
 */
package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivTextTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivTextTemplate {
    public static boolean E(List value) {
        return true;
    }

    public static boolean H(List value) {
        return true;
    }

    public static boolean P(String value) {
        return true;
    }

    public static boolean a(List value) {
        return true;
    }

    public static boolean b(String value) {
        return true;
    }

    public static boolean d(List value) {
        return true;
    }

    public static boolean f(List value) {
        return true;
    }

    public static boolean g(List value) {
        return true;
    }

    public static boolean n(Double value) {
        return true;
    }

    public static boolean r(List value) {
        return true;
    }

    public static class RangeTemplate {
        public static boolean l(Long value) {
            return true;
        }
    }
}
