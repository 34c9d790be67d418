// Stands in for Google Maps' Circle under the name Main_Activity uses: the circle n3.b_2
// describes, with its delegate under the name delegate.
package mapmodel;

import com.google.android.gms.maps.model.CircleOptions;

public class MapCircle extends n3.b_2 {
    public final Delegate delegate = a;

    public MapCircle(l3.a_2 map, CircleOptions options) {
        super(map, options);
    }
}
