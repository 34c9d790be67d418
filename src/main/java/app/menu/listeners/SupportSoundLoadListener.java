/*
 * Lets Support_Activity know its sound is ready: once the SoundPool finishes a load, soundEnabled
 * is set to true, whatever sample id or status is reported.
 */
package app.menu.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.menu.Support_Activity;

public final class SupportSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Support_Activity activity;

    public SupportSoundLoadListener(Support_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        this.activity.soundEnabled = true;
    }
}
