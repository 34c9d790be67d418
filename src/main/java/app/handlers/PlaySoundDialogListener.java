/*
 * Plays the click sound when a dialog button is clicked on the hash-tag map screen, but only once
 * soundEnabled is set, which SoundLoadFlagListener does when loading completes.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class PlaySoundDialogListener implements DialogInterface.OnClickListener {

	public final Group_HashTag_Map_Activity activity;

	public PlaySoundDialogListener(Group_HashTag_Map_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		Group_HashTag_Map_Activity host = activity;
		if (host.soundEnabled) {
			// Volume 0.12 on both channels, priority 1, no loop and normal playback rate.
			host.soundPool.play(host.clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
		}
	}
}
