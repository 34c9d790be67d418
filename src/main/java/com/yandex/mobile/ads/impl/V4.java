/*
 * Shows a long toast on a screen given as target, or for kind 3 hands the text to the pay screen's
 * result task. Each case casts target to the type its kind expects.
 */
package com.yandex.mobile.ads.impl;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Shows a message on the UI thread; the kind picks the screen it is shown on.
 * Kind 2: City_Messages_List_Activity.showToast, a long centred toast replacing the screen's
 * previous one. Other kinds: a plain long toast on the given activity.
 */
public final class V4 implements Runnable {
    public final Object target;
    public final int kind;
    public final String message;

    public V4(Object target, int kind, String message) {
        this.target = target;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                City_Messages_List_Activity activity = (City_Messages_List_Activity) this.target;
                // BadTokenException is caught and ignored, so a toast raised while the window is
                // going away is just dropped.
                try {
                    if (!activity.isFinishing()) {
                        Toast previous = activity.toast;
                        // The toast of the previous call is cancelled so a new message replaces it
                        // instead of queuing behind it.
                        if (previous != null) {
                            previous.cancel();
                        }
                        // The new toast is kept on the activity so the next call can cancel it.
                        activity.toast = Toast.makeText(activity, this.message, Toast.LENGTH_LONG);
                        // 17 is Gravity.CENTER.
                        activity.toast.setGravity(17, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException ignored) {
                }
                break;
            }
            case 3:
                // A purchase went through on the pay screen (onPurchasesUpdated): the purchase
                // views go and the footer shows the purchase text.
                new app.menu.listeners.PurchaseResultTask((tat.example.ildar.seer.menu.Pay_Activity) this.target, this.message).run();
                break;
            default: {
                Activity activity = (Activity) this.target;
                // A finishing activity gets no toast. Unlike kind 2, no earlier toast is cancelled
                // and no exception is caught.
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, this.message, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
