/*
 * SoundPool listener shared by the comments and hashtags screens. When a sample finishes loading,
 * it sets soundEnabled on the hashtags activity for a non-zero mode and on the comments activity
 * for mode 0, whatever sampleId and status are.
 */
package app.handlers;

import android.media.SoundPool;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class SoundLoadedListener implements SoundPool.OnLoadCompleteListener {
    // 0: comments screen, any other value: hashtags screen
    public final int mode;
    public final AppCompatActivity target;

    public SoundLoadedListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // The cast has to match mode: a comments activity given a non-zero mode throws
        // ClassCastException.
        if (this.mode != 0) {
            ((Group_HashTags_List_Activity) this.target).soundEnabled = true;
            return;
        }
        ((Group_Comments_List_Activity) this.target).soundEnabled = true;
    }
}
