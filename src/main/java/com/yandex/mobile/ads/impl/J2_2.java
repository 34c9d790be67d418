package com.yandex.mobile.ads.impl;

import app.listeners.AdBannerLoader;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 1: started on its own thread after the speech engine offer was accepted
 * (VoiceEnableDialogListener); the engine's store page is opened on the UI thread
 * (AdBannerLoader kind 1, which also marks the engine for a new try in onResume).
 * Other kinds belong to other screens.
 */
public final class J2_2 implements Runnable {
    public final int kind;
    public final Object target;

    public J2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) this.target;
                activity.runOnUiThread(new AdBannerLoader(activity, 1));
                break;
            }
            default:
                break;
        }
    }
}
