package com.yandex.div.core;

/**
 * Stand-in for DivKit's DivViewConfig (com.yandex.div.core): view settings, none of which are read.
 */
public class DivViewConfig {
}
