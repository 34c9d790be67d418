/*
 * Sets the feed activity's soundEnabled flag once a SoundPool sample finishes loading; the sample
 * id and status are not checked.
 */
package app.click;

import android.media.SoundPool;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Feed_Posts_List_Activity activity;

    public SoundLoadListener(Feed_Posts_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        this.activity.soundEnabled = true;
    }
}
