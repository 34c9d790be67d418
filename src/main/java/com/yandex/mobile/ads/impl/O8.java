/*
 * Kind 1 only posts a new kind-2 O8 with the same activity to the UI thread, so the start can come
 * from any thread while the dialog is always built on the UI thread. Kind 2 decides from prefs,
 * likeApp and likeAppSuccessful whether to ask, then gives each button a listener that holds the
 * activity.
 */
package com.yandex.mobile.ads.impl;

import androidx.appcompat.app.AlertDialog;

import app.listeners.LikeAppDeclineListener;
import app.listeners.LikeAppDialogListener;
import app.listeners.LikeDialogClickListener;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Kind 1: started on its own thread (Main_Activity.startAdsFeedbackTask) and hands over to kind 2
 * on the UI thread. Kind 2 asks whether the user likes the app, unless that was already answered
 * ("likeapp" false or "likeappsuccessful" true): yes rates it in the store
 * (LikeDialogClickListener), no is remembered (LikeAppDeclineListener), later asks again another
 * time (LikeAppDialogListener).
 */
public final class O8 implements Runnable {
    public final int kind;
    public final Object target;

    public O8(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) this.target;
                // runOnUiThread runs the task at once when it is already on the UI thread, and
                // posts it otherwise.
                activity.runOnUiThread(new O8(2, activity));
                break;
            }
            case 2: {
                Main_Activity activity = (Main_Activity) this.target;
                // Declined needs both the stored key and likeApp false: with no "likeapp" key yet,
                // a false likeApp still lets the dialog show.
                boolean declined = activity.prefs != null && activity.prefs.contains("likeapp") && !activity.likeApp;
                // Any one of finishing, declined or likeAppSuccessful is enough to skip the
                // dialog.
                if (activity.isFinishing() || declined || activity.likeAppSuccessful) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.like_app_title);
                builder.setMessage(R.string.like_app_message);
                builder.setPositiveButton(2131886536, new LikeDialogClickListener(activity))
                        .setNegativeButton(R.string.like_app_no, new LikeAppDeclineListener(activity))
                        .setNeutralButton(R.string.like_app_later, new LikeAppDialogListener(activity));
                builder.create().show();
                break;
            }
            default:
                break;
        }
    }
}
