/*
 * Handles a Main_Activity dialog button using the choice fixed at construction: 1 checks location
 * settings and 2 requests location updates.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;
    public final int choice;

    public DialogChoiceListener(Main_Activity activity, int choice) {
        this.activity = activity;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Main_Activity a = activity;
        int x = choice;

        // The which argument is ignored, so every button of the dialog acts the same.
        if (x == 1) {
            a.checkLocationSettings();
        } else if (x != 2) {
            a.getClass();
        } else {
            a.requestLocationUpdates();
        }
    }
}
