package com.yandex.div.core;

import java.util.Map;

/**
 * Stand-in for DivKit's DivVisibilityChangeListener (com.yandex.div.core): told which views became
 * visible or hidden.
 */
public interface DivVisibilityChangeListener {
    void onViewsVisibilityChanged(Map visibilities);
}
