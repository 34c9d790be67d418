/*
 * Runs one of two Main_Activity UI steps chosen by kind: kind 0 makes progressBar visible
 * directly, and any other kind posts an IndexedUiAction of kind 1 to the UI thread.
 */
package app.listeners;

import android.view.View;

import actions.IndexedUiAction;
import tat.example.ildar.seer.Main_Activity;

public final class IndexedMainRunnable implements Runnable {
    public final Main_Activity activity;
    public final int kind;

    public IndexedMainRunnable(Main_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // This touches the view without posting, so kind 0 has to run on the UI thread.
                this.activity.progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                Main_Activity main_activity = this.activity;
                main_activity.getClass();
                // Because runOnUiThread queues the action when called from another thread, this
                // branch can run from any thread.
                main_activity.runOnUiThread(new IndexedUiAction(1, main_activity));
                break;
        }
    }
}
