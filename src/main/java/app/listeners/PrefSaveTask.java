/*
 * Runnable that writes one boolean under the given key and also repoints the activity's prefs
 * field at that same preference file.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import tat.example.ildar.seer.Main_Activity;

// Сохраняет булеву настройку в "mysettings".
public final class PrefSaveTask implements Runnable {

    public final Main_Activity activity;
    public final String key;
    public final boolean value;

    public PrefSaveTask(Main_Activity activity, String key, boolean value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        Main_Activity mainActivity = activity;
        mainActivity.prefs = mainActivity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mainActivity.prefs.edit();
        editor.putBoolean(key, value);
        // apply commits to memory at once and writes to disk in the background, so run() does not
        // block its thread.
        editor.apply();
    }
}
