// Stands in for the listener wrapper Google Maps passes to setOnMapLoadedCallback (shrunk name l3.e_2).
package l3;

public final class e_2 {
    public final maps.MapEvents.ReadyListener a;

    public e_2(maps.MapEvents.ReadyListener a) {
        this.a = a;
    }
}
