/*
 * When the sound pool reports a sample loaded, sets adsEnabled on Main_Activity; the flag is set
 * on every completed load, whatever sampleId or status report.
 */
package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Main_Activity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Main_Activity activity;

    public SoundLoadListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.adsEnabled = true;
    }
}
