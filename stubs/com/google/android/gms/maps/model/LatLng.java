// Stands in for Google Maps' LatLng (a point in degrees); b and c are the shrunk names of latitude
// and longitude that some callers read.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;
    public final double b;
    public final double c;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.b = latitude;
        this.c = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
