// Stands in for Google Maps' Marker: keeps what it was added with and what was changed since;
// draws nothing. delegate is its IMarkerDelegate.
package mapmodel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import markerdelegate.MarkerDelegate;

public class MapMarker {
    public final l3.a_2 map;
    public final MarkerDelegate delegate;
    public LatLng position;
    public final String title;
    public final MarkerIcon icon;
    public final float anchorU;
    public final float anchorV;
    public final boolean flat;
    public float rotation;
    public Object tag;
    public boolean removed;

    public MapMarker(l3.a_2 map, MarkerOptions options) {
        this.map = map;
        this.delegate = new MarkerDelegate(this);
        this.position = options.b;
        this.title = options.c;
        this.icon = options.e;
        this.anchorU = options.f;
        this.anchorV = options.g;
        // Rotation is not read from the options, so it starts at 0 whatever the options set,
        // unlike Google Maps.
        this.flat = options.j;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }
}
