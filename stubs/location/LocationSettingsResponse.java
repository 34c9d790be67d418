// Stands in for Play services' LocationSettingsResponse: every setting is satisfied.
package location;

public final class LocationSettingsResponse {
}
