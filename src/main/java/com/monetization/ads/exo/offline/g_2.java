/*
 * Holds the map activity given at construction; when the settings task completes, it calls
 * requestLocationUpdates only if task.m() returns true.
 */
package com.monetization.ads.exo.offline;

import tat.example.ildar.seer.Main_Activity;

/**
 * The map screen's answer to its location-settings check (Main_Activity.checkLocationSettings),
 * an app class under a library name. Satisfied settings go on to requestLocationUpdates, which
 * checks the permission and starts the updates (as onActivityResult does for request 101 after a
 * settings dialog). The settings stand-in (location.LocationSettingsClient) always answers
 * satisfied.
 */
public final class g_2 implements t3.c_2 {
    public final Main_Activity activity;

    public g_2(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(t3.g_2 task) {
        // A false result leaves updates off, and nothing here reports it.
        if (task.m()) {
            activity.requestLocationUpdates();
        }
    }
}
