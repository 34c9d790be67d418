package com.yandex.div.core.view2.animations;

/**
 * Stand-in for DivKit's DivTransitionHandler (com.yandex.div.core.view2.animations): a() runs the
 * pending transitions, of which there are none.
 */
public class DivTransitionHandler {

    public static void a(DivTransitionHandler handler) {
    }
}
