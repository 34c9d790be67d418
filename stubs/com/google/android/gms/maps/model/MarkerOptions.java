// Stands in for Google Maps' MarkerOptions under the field names the code sets: b position,
// c title, e icon, f/g anchor, j flat.
package com.google.android.gms.maps.model;

import mapmodel.MarkerIcon;

public final class MarkerOptions {
    public LatLng b;
    public String c;
    public MarkerIcon e;
    public float f = 0.5F;
    public float g = 1.0F;
    public boolean j;

    /**
     * A null position is kept, unlike Google Maps, which throws.
     */
    public MarkerOptions position(LatLng position) {
        b = position;
        return this;
    }
}
