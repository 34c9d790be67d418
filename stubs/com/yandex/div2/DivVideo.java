/*
 * DivKit would reject invalid lists.
 */
package com.yandex.div2;

import java.util.List;

/**
 * Stand-in for DivKit's DivVideo (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivVideo {
    public static boolean y(List value) {
        return true;
    }
}
