/*
 * Handles the camera button: logs "press_camera_button" and calls loadAdsIfEnabled. It places a
 * marker at the current latitude and longitude only when locationReady is true, and it calls
 * showPendingMessage on every click, whether or not a marker was made.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class CameraButtonClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public CameraButtonClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.logAnalyticsEvent("press_camera_button");
        activity.loadAdsIfEnabled();
        if (activity.locationReady) {
            activity.createMarker(activity.latitude, activity.longitude, 30, false);
        }
        activity.showPendingMessage();
    }
}
