// Stands in for Google Maps' BitmapDescriptorFactory.
package icons;

import mapmodel.MarkerIcon;

public final class IconFactory {
    public static MarkerIcon fromResource(int resourceId) {
        return new MarkerIcon(resourceId);
    }
}
