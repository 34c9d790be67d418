/*
 * Sets up the main screen's map once it is ready. The map is first stored on the activity; then a
 * fixed sequence runs of delegate calls, camera position, style, an optional user marker and five
 * listener registrations. Every delegate call can raise RemoteException, which is rethrown as the
 * unchecked RuntimeRemoteException, so one failure stops the rest of the setup. Later steps read
 * activity.map, so the assignment must stay first.
 */
package app.listeners;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.handlers.MapUtils;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MapReadyCallback implements l3.c_2 {
    public final Main_Activity activity;

    public MapReadyCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(l3.a_2 googleMap) {
        Main_Activity activity = this.activity;
        // The cast requires a maps.MapController; any other implementation throws
        // ClassCastException before any setup happens.
        activity.map = (maps.MapController) googleMap;
        // Each of the next three blocks takes a fresh object from e() and calls one method on the
        // m3.e_2 held in its c field.
        com.google.android.gms.internal.ads.f0_2 uiSettings = googleMap.e();
        uiSettings.getClass();
        try {
            ((m3.e_2) uiSettings.c).t2();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        com.google.android.gms.internal.ads.f0_2 uiSettings2 = activity.map.e();
        uiSettings2.getClass();
        try {
            ((m3.e_2) uiSettings2.c).u3();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        com.google.android.gms.internal.ads.f0_2 uiSettings3 = activity.map.e();
        uiSettings3.getClass();
        try {
            ((m3.e_2) uiSettings3.c).P0();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        l3.a_2 map = activity.map;
        map.getClass();
        try {
            map.a.I2();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        l3.a_2 map2 = activity.map;
        map2.getClass();
        try {
            map2.a.s2();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // A LatLng from the fixed pair 45.517423, 71.209416 with the activity's zoom goes to f
        // before the style is loaded from R.raw.mapstyle; when hasTarget is set, moveCamera below
        // then uses the target instead.
        activity.map.f(MapUtils.newLatLngZoom(new LatLng(45.517423d, 71.209416d), activity.zoom));
        activity.map.g(MapStyleOptions.loadRawResourceStyle(activity, R.raw.mapstyle));
        // With hasTarget set, the target coordinates go to moveCamera with the stored bearing,
        // zoom and tilt, and the marker added there through b is kept in userMarker.
        if (activity.hasTarget) {
            LatLng position = new LatLng(activity.targetLat, activity.targetLon);
            activity.moveCamera(position, activity.bearing, activity.zoom, activity.tilt);
            l3.a_2 markerMap = activity.map;
            MarkerOptions options = new MarkerOptions();
            options.position(position);
            activity.userMarker = markerMap.b(options);
        }
        if (activity.speechReady) {
            l3.a_2 locationMap = activity.map;
            locationMap.getClass();
            try {
                locationMap.a.B2(true);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // Five listeners follow, each bound to this activity and wrapped in its own l3 adapter
        // before being passed to the delegate: FeedResultListener, MainMapListener and the three
        // MainActivityBinder classes.
        l3.a_2 feedMap = activity.map;
        FeedResultListener feedListener = new FeedResultListener(activity);
        m3.b_2 feedDelegate = feedMap.a;
        try {
            feedDelegate.U0(new l3.l_2(feedListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        l3.a_2 mapListenerMap = activity.map;
        app.map.MainMapListener mainMapListener = new app.map.MainMapListener(activity);
        m3.b_2 mapListenerDelegate = mapListenerMap.a;
        try {
            mapListenerDelegate.S2(new l3.m_2(mainMapListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        l3.a_2 binderMap = activity.map;
        MainActivityBinder mainActivityBinder = new MainActivityBinder(activity);
        m3.b_2 binderDelegate = binderMap.a;
        try {
            binderDelegate.Z1(new l3.e_2(mainActivityBinder));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        l3.a_2 binderMapB = activity.map;
        MainActivityBinderB mainActivityBinderB = new MainActivityBinderB(activity);
        m3.b_2 binderDelegateB = binderMapB.a;
        try {
            binderDelegateB.w1(new l3.n_2(mainActivityBinderB));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        l3.a_2 binderMapC = activity.map;
        MainActivityBinderC mainActivityBinderC = new MainActivityBinderC(activity);
        m3.b_2 binderDelegateC = binderMapC.a;
        try {
            binderDelegateC.a2(new l3.o_2(mainActivityBinderC));
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
