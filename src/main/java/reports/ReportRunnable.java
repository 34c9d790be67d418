/*
 * Holds one key and one int value, both captured at construction, and writes them into the given
 * map screen's "mysettings" preferences when run.
 */
package reports;

import android.content.Context;
import android.content.SharedPreferences;

import tat.example.ildar.seer.Main_Activity;

/**
 * Saves an int setting of the map screen (Main_Activity.startReportTask) into the "mysettings"
 * preferences on its own thread. The boolean settings go through PrefSaveTask the same way.
 */
public final class ReportRunnable implements Runnable {
    public final Main_Activity activity;
    public final String key;
    public final int value;

    public ReportRunnable(Main_Activity activity, String key, int value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        Main_Activity mainActivity = activity;
        mainActivity.prefs = mainActivity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mainActivity.prefs.edit();
        editor.putInt(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // thread is not blocked and a write error is not reported.
        editor.apply();
    }
}
