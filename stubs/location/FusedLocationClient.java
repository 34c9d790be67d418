// Stands in for Play services' FusedLocationProviderClient (a device): no fix comes by itself.
// A run or test hands one in with FusedLocationClient.feed(location); it reaches every callback
// registered then, on the looper it was registered with.
package location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FusedLocationClient {
    private static final Map<j3.b_2, Looper> CALLBACKS = new LinkedHashMap<>();

    public static void feed(Location location) {
        Map<j3.b_2, Looper> callbacks;
        synchronized (CALLBACKS) {
            callbacks = new LinkedHashMap<>(CALLBACKS);
        }
        for (Map.Entry<j3.b_2, Looper> entry : callbacks.entrySet()) {
            LocationResult result = new LocationResult(Collections.singletonList(location));
            new Handler(entry.getValue()).post(() -> entry.getKey().onLocationResult(result));
        }
    }

    public tasks.PendingTask requestLocationUpdates(LocationRequest request, j3.b_2 callback, Looper looper) {
        synchronized (CALLBACKS) {
            // A null looper falls back to the main looper here, while Play services delivers on
            // the calling thread's looper.
            CALLBACKS.put(callback, looper != null ? looper : Looper.getMainLooper());
        }
        tasks.PendingTask task = new tasks.PendingTask();
        // The task is complete on return, while Play services completes it once the request is
        // registered.
        task.setResult(null);
        return task;
    }

    public tasks.PendingTask removeLocationUpdates(j3.b_2 callback) {
        synchronized (CALLBACKS) {
            CALLBACKS.remove(callback);
        }
        tasks.PendingTask task = new tasks.PendingTask();
        task.setResult(null);
        return task;
    }
}
