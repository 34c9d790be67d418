package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivGalleryTemplate (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivGalleryTemplate {
    public static boolean A(Long value) {
        return true;
    }

    public static boolean D(List value) {
        return true;
    }

    public static boolean j(Long value) {
        return true;
    }

    public static boolean w(Long value) {
        return true;
    }
}
