package com.yandex.div.core;

/**
 * Stand-in for DivKit's Disposable (com.yandex.div.core): a subscription that can be closed.
 */
public interface Disposable {
    void close();
}
