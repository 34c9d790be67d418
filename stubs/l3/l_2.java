// Stands in for the listener wrapper Google Maps passes to setOnMapLongClickListener (shrunk name l3.l_2).
package l3;

public final class l_2 {
    public final maps.MapEvents.ResultListener a;

    public l_2(maps.MapEvents.ResultListener a) {
        this.a = a;
    }
}
