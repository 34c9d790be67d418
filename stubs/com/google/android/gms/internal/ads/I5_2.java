// Stands in for Google Maps' Projection under the shrunk name I5_2: a Web Mercator projection of
// the map's camera target and zoom onto its width x height (tilt and bearing are not applied).
// f is fromScreenLocation, h toScreenLocation, g getVisibleRegion (c its bottom-right corner).
package com.google.android.gms.internal.ads;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class I5_2 {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    public I5_2(l3.a_2 map) {
        camera = map.c();
        width = map.width;
        height = map.height;
    }

    private double worldSize() {
        return 256.0 * Math.pow(2.0, camera.zoom);
    }

    private double worldX(double lng) {
        return (lng + 180.0) / 360.0 * worldSize();
    }

    private double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    public LatLng f(Point point) {
        double x = worldX(camera.target.longitude) + point.x - width / 2.0;
        double y = worldY(camera.target.latitude) + point.y - height / 2.0;
        double lng = x / worldSize() * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / worldSize();
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public Point h(LatLng latLng) {
        int x = (int) Math.round(worldX(latLng.longitude) - worldX(camera.target.longitude) + width / 2.0);
        int y = (int) Math.round(worldY(latLng.latitude) - worldY(camera.target.latitude) + height / 2.0);
        return new Point(x, y);
    }

    public Region g() {
        return new Region(f(new Point(width, height)));
    }

    public static final class Region {
        public final LatLng c;

        public Region(LatLng c) {
            this.c = c;
        }
    }
}
