/*
 * SoundPool load-complete listener that sets a flag chosen by type: 0 sets soundLoaded on
 * Open_Image_Activity, and any other type sets soundEnabled on Pay_Terms_Activity.
 */
package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.menu.Pay_Terms_Activity;

public final class SoundLoadedListener implements SoundPool.OnLoadCompleteListener {
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity target;

    public SoundLoadedListener(androidx.appcompat.app.AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // The flag is set whatever status is reported, so a failed load still counts as loaded.
        switch (this.type) {
            case 0:
                ((Open_Image_Activity) this.target).soundLoaded = true;
                return;
            default:
                ((Pay_Terms_Activity) this.target).soundEnabled = true;
                return;
        }
    }
}
