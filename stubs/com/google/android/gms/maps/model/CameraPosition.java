// Stands in for Google Maps' CameraPosition; b/c/d/e are the shrunk names of target, zoom, tilt
// and bearing that some callers read.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;
    public final LatLng b;
    public final float c;
    public final float d;
    public final float e;

    /**
     * Unlike Google Maps, there is no target or tilt check and no bearing wrap.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = b = target;
        this.zoom = c = zoom;
        this.tilt = d = tilt;
        this.bearing = e = bearing;
    }
}
