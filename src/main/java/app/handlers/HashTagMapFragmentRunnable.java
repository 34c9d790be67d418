/*
 * Hands the hash-tag map screen's map fragment to MapFragmentRunnable. If the screen is not
 * finishing and has no map yet, it finds the SupportMapFragment by its layout id and posts a
 * MapFragmentRunnable with mode 2 to the UI thread. A missing fragment leaves the map unset.
 */
package app.handlers;

import com.google.android.gms.maps.SupportMapFragment;

import app.maps.MapFragmentRunnable;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class HashTagMapFragmentRunnable implements Runnable {

	public final Group_HashTag_Map_Activity activity;

	public HashTagMapFragmentRunnable(Group_HashTag_Map_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		int unusedConst = Group_HashTag_Map_Activity.UNUSED_CONST;
		Group_HashTag_Map_Activity host = activity;
		if (!host.isFinishing() && host.map == null) {
			SupportMapFragment supportMapFragment = (SupportMapFragment) host.getSupportFragmentManager().findFragmentById(2131362372);
			if (supportMapFragment != null) {
				host.runOnUiThread(new MapFragmentRunnable(host, 2, supportMapFragment));
			}
		}
	}
}
