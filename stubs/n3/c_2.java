// Stands in for Google Maps' Marker under the shrunk name n3.c_2: the same thing as MapMarker.
package n3;

import com.google.android.gms.maps.model.MarkerOptions;

import mapmodel.MapMarker;

public class c_2 extends MapMarker {
    public c_2(l3.a_2 map, MarkerOptions options) {
        super(map, options);
    }
}
