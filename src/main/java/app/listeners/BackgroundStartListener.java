/*
 * Dialog button handler for the main screen that, while the activity is alive, plays the click
 * sound, starts a MainActivityRunnable on a new thread and cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class BackgroundStartListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public BackgroundStartListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int none = Main_Activity.NONE;
        Main_Activity activity = this.activity;
        // A finishing activity starts no thread, and its dialog stays open.
        if (!activity.isFinishing()) {
            activity.playClickSound();
            new Thread(new MainActivityRunnable(activity)).start();
            dialog.cancel();
        }
    }
}
