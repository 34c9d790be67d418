/*
 * Run switches on the kind; kind 1 casts the target to Main_Activity and builds an AlertDialog
 * whose positive button hands the activity to VoiceEnableDialogListener, while the negative one
 * uses DialogCancelListener2.
 */
package com.yandex.mobile.ads.impl;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogCancelListener2;
import app.listeners.VoiceEnableDialogListener;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Kind 1: the Google speech engine is missing or cannot speak the device language (UI thread).
 * Unless the offer was accepted before ("voiceboolean"), a dialog offers to install it:
 * VoiceEnableDialogListener opens the engine's store page, the other button only closes.
 * Other kinds belong to other screens.
 */
public final class M8 implements Runnable {
    public final int kind;
    public final Object target;

    public M8(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) this.target;
                // A finishing activity shows no dialog. When prefs is null the flag cannot be
                // read, so the offer is shown.
                if (activity.isFinishing() || (activity.prefs != null && activity.prefs.getBoolean("voiceboolean", false))) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.voice_engine_title);
                builder.setMessage(R.string.voice_engine_message);
                // Both button labels come from string resources; only the positive listener
                // receives the activity.
                builder.setPositiveButton(2131886536, new VoiceEnableDialogListener(activity))
                        .setNegativeButton(2131886180, new DialogCancelListener2());
                builder.create().show();
                break;
            }
            default:
                break;
        }
    }
}
