// Stands in for Google Maps' CircleOptions under the field names the code sets: b center,
// c radius (m), d stroke width, e stroke colour, f fill colour.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    public LatLng b;
    public double c;
    public float d = 10.0F;
    public int e = 0xFF000000;
    public int f;
}
