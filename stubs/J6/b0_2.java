// Stands in for Google Maps' CameraUpdateFactory under the shrunk name J6.b0_2: c is its factory
// delegate, set when the map is initialised (SupportMapFragment.getMapAsync).
package J6;

public final class b0_2 {
    public static m3.a_2 c;
}
