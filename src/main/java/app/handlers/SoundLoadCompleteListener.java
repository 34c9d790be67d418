/*
 * Marks a screen's sound as ready when the SoundPool finishes loading. Mode 0 sets soundEnabled on
 * the followers screen, and any other mode sets it on the terms-of-use screen. The flag is set
 * whatever sampleId and status report, and a host of the wrong type for the mode throws
 * ClassCastException.
 */
package app.handlers;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Group_Followers_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {

	public final int mode;
	public final androidx.appcompat.app.AppCompatActivity activity;

	public SoundLoadCompleteListener(androidx.appcompat.app.AppCompatActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		Group_Followers_List_Activity followersActivity;
		int mode = this.mode;
		androidx.appcompat.app.AppCompatActivity host = this.activity;
		switch (mode) {
			case 0:
				followersActivity = (Group_Followers_List_Activity) host;
				followersActivity.soundEnabled = true;
				break;
			default:
				((Terms_Of_Use_Activity) host).soundEnabled = true;
				break;
		}
	}
}
