/*
 * Kind 4 walks the activity's markerList, removes each marker from the map through its delegate,
 * and then empties the list. Other kinds do nothing.
 */
package app.listeners;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

import mapmodel.MapMarker;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 4: posted by Main_Activity.drawMarkers before it adds the loaded markers again. It takes the
 * markers of the previous drawing off the map and empties markerList. The user's own marker, the
 * target marker and the alert circle are kept. Other kinds belong to other screens.
 */
public final class MarkerClearRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MarkerClearRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                Main_Activity activity = (Main_Activity) this.target;
                ArrayList<MapMarker> markers = (ArrayList<MapMarker>) activity.markerList;
                for (MapMarker marker : markers) {
                    try {
                        // A RemoteException ends the loop as a RuntimeRemoteException. The markers
                        // after it stay on the map, and the list is then not cleared.
                        marker.delegate.remove();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
                // The list is cleared after the loop rather than during it, because removing from
                // an ArrayList while iterating over it throws ConcurrentModificationException.
                markers.clear();
                break;
            }
            default:
                break;
        }
    }
}
