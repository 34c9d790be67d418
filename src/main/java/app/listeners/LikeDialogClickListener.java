package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class LikeDialogClickListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public LikeDialogClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    /**
     * likeappsuccessful is recorded before UiThreadRunnable starts on its own thread. The dialog is
     * cancelled without waiting for that thread.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Main_Activity activity = this.activity;
        activity.playClickSound();
        activity.loadUserInfo("likeappsuccessful", true);
        new Thread(new UiThreadRunnable(activity)).start();
        dialog.cancel();
    }
}
