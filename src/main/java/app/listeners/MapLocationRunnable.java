/*
 * Checks a tapped map position against the current location and posts the outcome to the UI
 * thread, so run can execute off it. With locationReady false nothing happens.
 */
package app.listeners;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;

public final class MapLocationRunnable implements Runnable {
    public final Main_Activity activity;
    public final LatLng position;

    public MapLocationRunnable(Main_Activity activity, LatLng position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        if (activity.locationReady) {
            // A distanceMeters result of 15000 or less, for example 14000 or exactly 15000, posts
            // MarkerTypeDialogOrToastRunnable kind 1 unless the activity is finishing. Larger
            // results post ErrorDisplayRunnable kind 0 without that check.
            if (Main_Activity.distanceMeters(activity.latitude, activity.longitude, position.latitude, position.longitude) <= 15000) {
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(new MarkerTypeDialogOrToastRunnable(activity, 1, position));
                }
            } else {
                activity.runOnUiThread(new ErrorDisplayRunnable(0, activity));
            }
        }
    }

}
