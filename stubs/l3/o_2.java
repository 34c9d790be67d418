// Stands in for the listener wrapper Google Maps passes to setOnCameraIdleListener (shrunk name l3.o_2).
package l3;

public final class o_2 {
    public final maps.MapEvents.CameraListener a;

    public o_2(maps.MapEvents.CameraListener a) {
        this.a = a;
    }
}
