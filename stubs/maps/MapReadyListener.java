// Stands in for Google Maps' OnMapReadyCallback under the name the hashtag map uses; the same
// thing as l3.c_2.
package maps;

public interface MapReadyListener extends l3.c_2 {
    void onMapReady(MapController map);

    @Override
    default void a(l3.a_2 map) {
        onMapReady((MapController) map);
    }
}
