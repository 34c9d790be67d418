/*
 * Same load callback as ActivitySoundLoadListener, but it switches on soundEnabled in a
 * Group_Open_Content_Activity.
 */
package app.handlers;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

/**
 * Sets the sound-loaded flag when SoundPool finishes loading.
 */
public final class OpenContentSoundListener implements SoundPool.OnLoadCompleteListener {
    public final Group_Open_Content_Activity activity;

    public OpenContentSoundListener(Group_Open_Content_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Set on every callback regardless of sampleId or status; nothing here clears it.
        activity.soundEnabled = true;
    }
}
