// Stands in for the listener wrapper Google Maps passes to setOnMarkerClickListener (shrunk name l3.n_2).
package l3;

public final class n_2 {
    public final maps.MapEvents.MarkerListener a;

    public n_2(maps.MapEvents.MarkerListener a) {
        this.a = a;
    }
}
