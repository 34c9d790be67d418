// Stands in for Google Maps' GoogleMap listener interfaces under the names the code implements
// (map long click, map click, map loaded, marker click, camera idle). Each does nothing unless
// the implementing class overrides it.
package maps;

import com.google.android.gms.maps.model.LatLng;

import mapmodel.MapMarker;

public final class MapEvents {
    public interface ResultListener {
        default void onMapLongClick(LatLng point) {
        }
    }

    public interface MapClickListener {
        default void onMapClick(LatLng point) {
        }
    }

    public interface ReadyListener {
        default void onMapLoaded() {
        }
    }

    public interface MarkerListener {
        default boolean onMarkerClick(MapMarker marker) {
            return false;
        }
    }

    public interface CameraListener {
        default void onCameraIdle() {
        }
    }
}
