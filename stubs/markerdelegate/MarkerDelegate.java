// Stands in for Google Maps' IMarkerDelegate: changes the marker's kept state.
package markerdelegate;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import mapmodel.MapMarker;

/**
 * Only edits marker fields and never throws, unlike the Google Maps delegate, whose calls go over
 * a binder.
 */
public final class MarkerDelegate {
    public final MapMarker marker;

    public MarkerDelegate(MapMarker marker) {
        this.marker = marker;
    }

    public void setPosition(LatLng position) throws RemoteException {
        marker.position = position;
    }

    public LatLng getPosition() throws RemoteException {
        return marker.position;
    }

    public void setRotation(float rotation) throws RemoteException {
        marker.rotation = rotation;
    }

    public void remove() throws RemoteException {
        marker.removed = true;
        marker.map.markers.remove(marker);
    }
}
