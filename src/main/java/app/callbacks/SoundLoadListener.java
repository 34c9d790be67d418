/*
 * Sets the create-message activity's soundEnabled flag when a SoundPool sample finishes loading.
 * Neither sampleId nor status is checked.
 */
package app.callbacks;

import android.media.SoundPool;

import tat.example.ildar.seer.cities.City_Create_Message_Activity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final City_Create_Message_Activity activity;

    public SoundLoadListener(City_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        this.activity.soundEnabled = true;
    }
}
