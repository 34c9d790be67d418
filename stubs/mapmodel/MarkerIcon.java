// Stands in for Google Maps' BitmapDescriptor: remembers the drawable it was made from.
package mapmodel;

public final class MarkerIcon {
    public final int resourceId;

    public MarkerIcon(int resourceId) {
        this.resourceId = resourceId;
    }
}
