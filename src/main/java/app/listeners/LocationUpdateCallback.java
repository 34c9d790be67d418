/*
 * Forwards each location batch to Main_Activity. It stores the batch's last Location in
 * currentLocation and then calls onLocationTick, so each tick sees the value that was just stored.
 */
package app.listeners;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import java.util.List;

import tat.example.ildar.seer.Main_Activity;

public final class LocationUpdateCallback extends j3.b_2 {

    public final Main_Activity activity;

    public LocationUpdateCallback(Main_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        List<Location> locations = locationResult.b;
        // the newest location is the last one in the list
        Location location = locations.isEmpty() ? null :
                locations.get(locations.size() - 1);
        Main_Activity mainActivity = this.activity;
        mainActivity.currentLocation = location;
        mainActivity.onLocationTick();
    }
}
