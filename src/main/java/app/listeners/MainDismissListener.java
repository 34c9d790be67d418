/*
 * Calls Main_Activity's drawMarkers whenever the dialog it listens to is dismissed, whether by
 * dismiss or by cancel.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final Main_Activity activity;

    public MainDismissListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.drawMarkers();
    }
}
