/*
 * DivKit rejects invalid resolutions; these never do.
 */
package com.yandex.div2;

/**
 * Stand-in for DivKit's DivVideoSource (com.yandex.div2): only the static value validators the
 * bundled library pieces call; each accepts its value.
 */
public class DivVideoSource {
    public static class Resolution {
        public static boolean a(Long value) {
            return true;
        }

        public static boolean b(Long value) {
            return true;
        }
    }
}
