/*
 * When run, it adds the position captured at construction to the map screen's shared
 * secondaryMarkers. LatLng is immutable, so the stored value cannot change later.
 */
package runnables;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 2: posted by Main_Activity.addMarkerIfVisible for a type 45 marker (a mobile post) just
 * before the marker is added; it keeps the marker's position in secondaryMarkers.
 */
public final class MarkerLocationRunnable implements Runnable {
    public final Main_Activity activity;
    public final int kind;
    public final LatLng position;

    public MarkerLocationRunnable(Main_Activity activity, int kind, LatLng position) {
        this.activity = activity;
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final void run() {
        // Each run adds another entry; nothing here checks whether the position is already
        // present.
        activity.secondaryMarkers.add(position);
    }
}
