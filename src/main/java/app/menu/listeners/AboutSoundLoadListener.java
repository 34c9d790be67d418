/*
 * Lets About_Activity know its sound is ready: when the SoundPool reports a finished load, the
 * activity's soundEnabled flag is set to true for any sample id or status.
 */
package app.menu.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.menu.About_Activity;

public final class AboutSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final About_Activity activity;

    public AboutSoundLoadListener(About_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        this.activity.soundEnabled = true;
    }
}
