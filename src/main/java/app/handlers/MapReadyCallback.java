/*
 * Sets up the map once it is ready. It stores the map on the activity and turns off zoom controls,
 * the map toolbar and the compass. It then clears the map, resets the zoom limits, centres the
 * camera at zoom 14 on the activity's lat and lon strings, adds a marker there on first launch,
 * enables the my-location layer and applies a map style from a raw resource. Each delegate call
 * turns RemoteException into RuntimeRemoteException, so a failure stops all the steps after it.
 */
package app.handlers;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class MapReadyCallback implements maps.MapReadyListener {
    public final Group_HashTag_Map_Activity activity;

    public MapReadyCallback(Group_HashTag_Map_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapReady(maps.MapController map) {
        Group_HashTag_Map_Activity activity = this.activity;
        // The map is stored first because every later step reads it back through activity.map.
        activity.map = map;
        com.google.android.gms.internal.ads.f0_2 ui = map.getUiSettings();
        ui.getClass();
        try {
            ((mapsapi.UiSettingsDelegate) ui.c).disableZoomControls();
        } catch (RemoteException e) {
            // RemoteException is checked; wrapping it in the unchecked RuntimeRemoteException lets
            // onMapReady keep the listener's signature.
            throw new RuntimeRemoteException(e);
        }
        com.google.android.gms.internal.ads.f0_2 ui2 = activity.map.getUiSettings();
        ui2.getClass();
        try {
            ((mapsapi.UiSettingsDelegate) ui2.c).disableMapToolbar();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        com.google.android.gms.internal.ads.f0_2 ui3 = activity.map.getUiSettings();
        ui3.getClass();
        try {
            ((mapsapi.UiSettingsDelegate) ui3.c).disableCompass();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        maps.MapController mapForClear = activity.map;
        mapForClear.getClass();
        try {
            // The clear comes before the marker is added, so after setup the marker below is the
            // only one left.
            mapForClear.delegate.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        maps.MapController mapForZoom = activity.map;
        mapForZoom.getClass();
        try {
            mapForZoom.delegate.resetMinMaxZoomPreference();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // parseDouble throws on a null or non-numeric lat or lon, which ends setup before the
        // camera moves or the location layer is enabled.
        double latitude = Double.parseDouble(activity.lat);
        double longitude = Double.parseDouble(activity.lon);
        activity.map.moveCamera(MapUtils.newLatLngZoom(new LatLng(latitude, longitude), 14.0f));
        if (activity.firstLaunch) {
            activity.map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
        }
        maps.MapController mapForLocation = activity.map;
        mapForLocation.getClass();
        try {
            // The maps API throws SecurityException here if location permission has not been
            // granted beforehand.
            mapForLocation.delegate.setMyLocationEnabled(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        activity.map.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, 2131820551));
    }
}
