// Stands in for the listener wrapper Google Maps passes to setOnMapClickListener (shrunk name l3.m_2).
package l3;

public final class m_2 {
    public final maps.MapEvents.MapClickListener a;

    public m_2(maps.MapEvents.MapClickListener a) {
        this.a = a;
    }
}
