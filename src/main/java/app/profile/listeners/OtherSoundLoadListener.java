/*
 * Flag setter for Other_Profile_Activity: when SoundPool reports any sample load as complete,
 * soundEnabled becomes true, whatever the sample id or status.
 */
package app.profile.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class OtherSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Other_Profile_Activity activity;
    public OtherSoundLoadListener(Other_Profile_Activity activity) { this.activity = activity; }
    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
