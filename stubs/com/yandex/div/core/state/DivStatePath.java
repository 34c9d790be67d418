package com.yandex.div.core.state;

/**
 * Stand-in for DivKit's DivStatePath (com.yandex.div.core.state): only the companion's comparison,
 * which orders no path before another.
 */
public class DivStatePath {

    public static final class Companion {
        public static int a(DivStatePath first, DivStatePath second) {
            return 0;
        }
    }
}
