// Stands in for Google Maps' SupportMapFragment: an empty view; getMapAsync sets up the camera
// update factory (as MapsInitializer would) and posts onMapReady on the main looper with one map
// that keeps state and draws nothing.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;

import maps.MapController;

public class SupportMapFragment extends Fragment {
    private static final ICameraUpdateFactoryDelegate FACTORY = new ICameraUpdateFactoryDelegate.Default();
    private MapController map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Callable from any thread here, unlike Google Maps, which throws when called off the main
     * thread.
     */
    public void getMapAsync(l3.c_2 callback) {
        app.handlers.MapUtils.cameraUpdateFactory = FACTORY;
        J6.b0_2.c = FACTORY;
        if (map == null) {
            map = new MapController();
            View view = getView();
            if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                map.width = view.getWidth();
                map.height = view.getHeight();
            }
        }
        MapController ready = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.a(ready));
    }
}
