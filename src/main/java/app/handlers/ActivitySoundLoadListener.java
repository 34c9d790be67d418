/*
 * A SoundPool load callback that switches on soundEnabled in the captured
 * Group_Create_Message_Activity.
 */
package app.handlers;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * Sets the sound-loaded flag when SoundPool finishes loading.
 */
public final class ActivitySoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Group_Create_Message_Activity activity;

    public ActivitySoundLoadListener(Group_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Set on every callback whatever sampleId or status reports; nothing here clears it again.
        activity.soundEnabled = true;
    }
}
