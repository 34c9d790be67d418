/*
 * Every map tap starts a fresh thread running MapLocationRunnable with the activity and the tapped
 * point. The UI thread returns at once, and quick taps can run several checks side by side.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

import app.listeners.MapLocationRunnable;

import maps.MapEvents;

import tat.example.ildar.seer.Main_Activity;

/**
 * The map screen's map-tap listener: a tapped point goes to MapLocationRunnable on its own
 * thread, which opens the marker-type chooser for points within 15 km of the fix.
 */
public final class MainMapListener implements MapEvents.MapClickListener {
    public final Main_Activity activity;

    public MainMapListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapClick(LatLng point) {
        new Thread(new MapLocationRunnable(activity, point)).start();
    }
}
