/*
 * Dialog button handler that creates a marker at the latitude, longitude and radius fixed when the
 * listener was built, using the comment typed in the activity's commentEditText.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class MessageConfirmListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;
    public final double latitude;
    public final double longitude;
    public final int radius;

    public MessageConfirmListener(Main_Activity activity, double latitude, double longitude, int radius) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int none = Main_Activity.NONE;
        activity.playClickSound();
        // markerText is overwritten on every confirmation, so text from an earlier marker never
        // carries over.
        if (activity.commentEditText.getText().toString().length() > 0) {
            activity.markerText = activity.commentEditText.getText().toString();
        } else {
            activity.markerText = "";
        }
        activity.createMarker(latitude, longitude, radius, true);
        dialog.cancel();
    }
}
