/*
 * Run switches on the kind; kind 1 expects a UserCodeCallback and writes the text unchanged into
 * the map screen's user count view, which it reaches through the callback's owner.
 */
package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.UserCodeCallback;

/**
 * Kind 1: the users/user_count.php answer ("uc", the number of users around) is shown in the map
 * screen's user count text, on the UI thread.
 */
public final class E8 implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public E8(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The text is shown exactly as it arrived, with no parsing or formatting.
            case 1:
                ((UserCodeCallback) this.target).owner.activity.userCountText.setText(this.text);
                break;
            default:
                break;
        }
    }
}
