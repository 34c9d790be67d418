/*
 * Marks sound as ready on the cities list once the SoundPool reports a finished load.
 */
package app.callbacks;

import android.media.SoundPool;

import tat.example.ildar.seer.cities.Cities_List_Activity;

public final class CitiesSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Cities_List_Activity activity;

    public CitiesSoundLoadListener(Cities_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        // Neither the sample id nor the status argument is checked; any completed load sets
        // soundEnabled.
        this.activity.soundEnabled = true;
    }
}
