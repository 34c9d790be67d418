package com.yandex.div.core;

/**
 * Stand-in for DivKit's DivKitConfiguration (com.yandex.div.core): only the builder's factory
 * call the bundled library pieces make.
 */
public class DivKitConfiguration {

    public static class Builder {
        public static DivKitConfiguration a() {
            return new DivKitConfiguration();
        }
    }
}
