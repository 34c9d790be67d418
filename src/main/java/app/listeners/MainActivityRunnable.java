/*
 * Posts an n_2 instance built with 3 and the activity to Main_Activity's UI thread, so run may be
 * called from any thread.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class MainActivityRunnable implements Runnable {
    public final Main_Activity activity;

    public MainActivityRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new androidx.emoji2.text.n_2(3, activity));
    }

}
