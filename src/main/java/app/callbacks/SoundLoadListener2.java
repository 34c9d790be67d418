/*
 * Marks sound as ready on the city messages screen once the SoundPool reports a finished load.
 */
package app.callbacks;

import android.media.SoundPool;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class SoundLoadListener2 implements SoundPool.OnLoadCompleteListener {
    public final City_Messages_List_Activity activity;

    public SoundLoadListener2(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        // Any completed load sets soundOn; the sample id and status are not examined.
        this.activity.soundOn = true;
    }
}
