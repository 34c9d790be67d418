// Stands in for Google Maps' IGoogleMapDelegate under the shrunk name m3.b_2 (and the named
// methods MapController.delegate is called with): changes the map's kept state.
package m3;

import android.os.RemoteException;

public final class b_2 {
    public final l3.a_2 map;

    public b_2(l3.a_2 map) {
        this.map = map;
    }

    public void clear() throws RemoteException {
        // Unlike their own remove(), clearing leaves each marker's and circle's removed flag
        // false.
        map.markers.clear();
        map.circles.clear();
    }

    public void I2() throws RemoteException {
        clear();
    }

    /**
     * Does nothing, while Google Maps resets the zoom limits; this map keeps none.
     */
    public void resetMinMaxZoomPreference() throws RemoteException {
    }

    public void s2() throws RemoteException {
        resetMinMaxZoomPreference();
    }

    public void setMyLocationEnabled(boolean enabled) throws RemoteException {
        map.myLocationEnabled = enabled;
    }

    public void B2(boolean enabled) throws RemoteException {
        setMyLocationEnabled(enabled);
    }

    public void animateCamera(S2.b_2 update, l3.f_2 callback) throws RemoteException {
        map.applyCamera(update, callback);
    }

    public void G2(S2.b_2 update, l3.f_2 callback) throws RemoteException {
        animateCamera(update, callback);
    }

    // setOnMapLongClickListener
    public void U0(l3.l_2 listener) throws RemoteException {
        map.longClickListener = listener;
    }

    // setOnMapClickListener
    public void S2(l3.m_2 listener) throws RemoteException {
        map.clickListener = listener;
    }

    // setOnMapLoadedCallback: the map has nothing to load, so it reports loaded at once
    public void Z1(l3.e_2 listener) throws RemoteException {
        map.loadedListener = listener;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(map::loaded);
    }

    // setOnMarkerClickListener
    public void w1(l3.n_2 listener) throws RemoteException {
        map.markerClickListener = listener;
    }

    // setOnCameraIdleListener
    public void a2(l3.o_2 listener) throws RemoteException {
        map.cameraIdleListener = listener;
    }
}
