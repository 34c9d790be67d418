// Stands in for Play services' FusedLocationProviderClient under the name Main_Activity uses; the
// client FusedLocationClient describes.
package location;

public class LocationClient extends FusedLocationClient {
}
