// Stands in for Google Maps' GoogleMap under the shrunk name l3.a_2 (maps.MapController is the
// same map under its own names). It keeps the map's state, draws nothing, and calls the listeners
// as the real map would: camera listeners after each camera change, and marker and map clicks
// when a run or test calls clickMarker, clickMap or longClickMap.
package l3;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.G5_2;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import mapmodel.MapCircle;
import mapmodel.MapMarker;

public class a_2 {
    public final m3.b_2 a = new m3.b_2(this);
    public final List<MapMarker> markers = new ArrayList<>();
    public final List<n3.b_2> circles = new ArrayList<>();
    public final f0_2 uiSettings = new f0_2();
    public CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0F, 0.0F, 0.0F);
    public MapStyleOptions style;
    public int mapType = 1;
    public boolean myLocationEnabled;
    public l_2 longClickListener;
    public m_2 clickListener;
    public e_2 loadedListener;
    public n_2 markerClickListener;
    public o_2 cameraIdleListener;
    public int width = 1080;
    public int height = 1920;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // addCircle
    public MapCircle a(CircleOptions options) {
        MapCircle circle = new MapCircle(this, options);
        circles.add(circle);
        return circle;
    }

    // addMarker
    public n3.c_2 b(MarkerOptions options) {
        n3.c_2 marker = new n3.c_2(this, options);
        markers.add(marker);
        return marker;
    }

    // getCameraPosition
    public CameraPosition c() {
        return camera;
    }

    // getUiSettings
    public f0_2 e() {
        return uiSettings;
    }

    // moveCamera
    public void f(G5_2 update) {
        applyCamera(update.a, null);
    }

    // setMapStyle
    public boolean g(MapStyleOptions options) {
        // Always reports success, while Google Maps returns false when the style cannot be parsed.
        style = options;
        return true;
    }

    // setMapType
    public void h(int type) {
        mapType = type;
    }

    @SuppressWarnings("unchecked")
    public void applyCamera(S2.b_2 update, f_2 callback) {
        camera = ((UnaryOperator<CameraPosition>) update.a).apply(camera);
        // Here onFinish always runs and onCancel never does, while Google Maps calls onCancel when
        // another camera change interrupts the animation.
        handler.post(() -> {
            if (callback != null) {
                callback.a.onFinish();
            }
            if (cameraIdleListener != null) {
                cameraIdleListener.a.onCameraIdle();
            }
        });
    }

    public void loaded() {
        if (loadedListener != null) {
            loadedListener.a.onMapLoaded();
        }
    }

    /** A tap on a marker, as a run or test makes it. */
    public boolean clickMarker(MapMarker marker) {
        // A false result moves no camera and opens no info window here, while Google Maps, when
        // the click is not consumed, centres the camera on the marker and shows its info window.
        return markerClickListener != null && markerClickListener.a.onMarkerClick(marker);
    }

    /** A tap on the map, as a run or test makes it. */
    public void clickMap(LatLng point) {
        if (clickListener != null) {
            clickListener.a.onMapClick(point);
        }
    }

    /** A long press on the map, as a run or test makes it. */
    public void longClickMap(LatLng point) {
        if (longClickListener != null) {
            longClickListener.a.onMapLongClick(point);
        }
    }

    /** GoogleMap.CancelableCallback. */
    public interface a_3 {
        default void onFinish() {
        }

        default void onCancel() {
        }
    }
}
