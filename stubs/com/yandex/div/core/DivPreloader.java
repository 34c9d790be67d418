package com.yandex.div.core;

/**
 * Stand-in for DivKit's DivPreloader (com.yandex.div.core): only the preload reference type and
 * its companion call.
 */
public class DivPreloader {

    public interface PreloadReference {
        void cancel();

        final class Companion {
            public static void a() {
            }
        }
    }
}
