// Stands in for Google Maps' GoogleMap under the names Main_Activity and the hashtag map use; it is
// the map l3.a_2 describes, with those names added. delegate is its IGoogleMapDelegate.
package maps;

import com.google.android.gms.internal.ads.G5_2;
import com.google.android.gms.internal.ads.I5_2;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import mapmodel.MapMarker;

public class MapController extends l3.a_2 {
    public final m3.b_2 delegate = a;

    public MapMarker addMarker(MarkerOptions options) {
        return b(options);
    }

    public CameraPosition getCameraPosition() {
        return c();
    }

    public f0_2 getUiSettings() {
        return e();
    }

    public void moveCamera(G5_2 update) {
        f(update);
    }

    public boolean setMapStyle(MapStyleOptions options) {
        return g(options);
    }

    public void setMapType(int type) {
        h(type);
    }

    public I5_2 getProjection() {
        return new I5_2(this);
    }

    /** GoogleMap.CancelableCallback. */
    public interface CameraCallback extends l3.a_2.a_3 {
    }
}
