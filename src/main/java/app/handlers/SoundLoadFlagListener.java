/*
 * Sets the hash-tag map screen's soundEnabled flag when the SoundPool reports a load, whatever its
 * status. PlaySoundDialogListener plays the click only after that.
 */
package app.handlers;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class SoundLoadFlagListener implements SoundPool.OnLoadCompleteListener {

	public final Group_HashTag_Map_Activity activity;

	public SoundLoadFlagListener(Group_HashTag_Map_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		activity.soundEnabled = true;
	}
}
