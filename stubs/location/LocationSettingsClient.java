// Stands in for Play services' SettingsClient: the settings check always answers satisfied.
package location;

import android.content.Context;

import com.google.android.gms.location.LocationSettingsRequest;

import tasks.PendingTask;

public class LocationSettingsClient {
    public LocationSettingsClient(Context context, Object api, Object options, Object mapper) {
    }

    public PendingTask checkLocationSettings(LocationSettingsRequest request) {
        PendingTask task = new PendingTask();
        // The task is complete at once with no checks, while Play services fails it when a setting
        // is unmet.
        task.setResult(new LocationSettingsResponse());
        return task;
    }
}
