/*
 * Hides the progress bar of one of two group screens, reached through the callback given as
 * target, with the callback type chosen by kind.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.groups.GroupChangeCallback2;
import tat.example.ildar.seer.groups.GroupJoinCallback;

/**
 * UI-thread task (an app lambda under a library name).
 * Kind 2: the change screen's large image reply did not parse (GroupChangeCallback2); kind 3: the
 * create screen's small image upload failed (GroupJoinCallback). Either way the screen's progress
 * is hidden. Kind 1 belongs to the map screen (app.ui.DispatchRunnable).
 */
public final class U7 implements Runnable {
    public final int kind;
    public final Object target;

    public U7(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((GroupChangeCallback2) this.target).target.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 3:
                ((GroupJoinCallback) this.target).owner.client.progressBar.setVisibility(View.INVISIBLE);
                break;
            // Kind 1 and any other kind fall through here and do nothing.
            default:
                break;
        }
    }
}
