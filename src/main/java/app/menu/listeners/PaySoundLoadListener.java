/*
 * Lets Pay_Activity know its sound is ready: once the SoundPool finishes a load, soundEnabled is
 * set to true, whatever sample id or status is reported.
 */
package app.menu.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.menu.Pay_Activity;

public final class PaySoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Pay_Activity activity;

    public PaySoundLoadListener(Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        this.activity.soundEnabled = true;
    }
}
