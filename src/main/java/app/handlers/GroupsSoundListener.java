/*
 * Same load callback as ActivitySoundLoadListener, but it switches on soundEnabled in a
 * Groups_List_Activity.
 */
package app.handlers;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Groups_List_Activity;

/**
 * Sets the sound-loaded flag when SoundPool finishes loading.
 */
public final class GroupsSoundListener implements SoundPool.OnLoadCompleteListener {
    public final Groups_List_Activity activity;

    public GroupsSoundListener(Groups_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Set on every callback whatever sampleId or status reports; nothing here clears it.
        activity.soundEnabled = true;
    }
}
