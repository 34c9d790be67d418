/*
 * Reacts to a successful location settings check by starting location updates for Main_Activity,
 * using the activity's own client, request and callback, and then calling onLocationTick. If
 * neither fine nor coarse location permission is granted, it does nothing.
 */
package app.listeners;

import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.Objects;

import androidx.core.content.PermissionChecker;
import location.FusedLocationClient;
import location.LocationSettingsResponse;
import tasks.OnSuccessListener;
import tat.example.ildar.seer.Main_Activity;

public final class LocationSuccessListener implements OnSuccessListener {
    public final Main_Activity activity;

    public LocationSuccessListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) result;

        // PermissionChecker returns 0 (PERMISSION_GRANTED) when a permission is held, and either
        // of the two is enough.
        if (PermissionChecker.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                PermissionChecker.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            FusedLocationClient mFusedLocationClient = activity.locationClient;
            LocationRequest mLocationRequest = activity.locationRequest;
            LocationUpdateCallback mLocationCallback = activity.locationCallback;

            // Updates are delivered on the calling thread's Looper. On a thread without one,
            // myLooper returns null and requireNonNull throws NullPointerException before any
            // request is made.
            Looper mLooper = Looper.myLooper();
            Objects.requireNonNull(mLooper);
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, mLooper);
            activity.onLocationTick();
        }
    }
}
