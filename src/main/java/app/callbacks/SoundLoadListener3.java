/*
 * SoundPool callback that turns on soundEnabled for the comments activity once a sample finishes
 * loading.
 */
package app.callbacks;

import android.media.SoundPool;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/** Marks the comments screen's click sound as loaded. */
public final class SoundLoadListener3 implements SoundPool.OnLoadCompleteListener {
    public final City_Comments_List_Activity activity;

    public SoundLoadListener3(City_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
        // Set on every callback, whatever the status value or the sample id.
        activity.soundEnabled = true;
    }
}
