// Stands in for Google Mobile Ads' initialise-on-background-thread step (shrunk name T_2; R8 put it
// in this package): runs the settings manager's initialisation.
package com.android.billingclient.api;

import android.content.Context;

import adsclient.AdsSettingManager;

public final class T_2 implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;

    public T_2(AdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
