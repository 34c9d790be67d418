/*
 * SoundPool listener that sets the messages screen's soundEnabled flag when a sample finishes
 * loading, whatever sampleId and status are reported.
 */
package app.handlers;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessagesSoundLoadedListener implements SoundPool.OnLoadCompleteListener {
    public final Group_Messages_List_Activity activity;

    public MessagesSoundLoadedListener(Group_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        this.activity.soundEnabled = true;
    }
}
