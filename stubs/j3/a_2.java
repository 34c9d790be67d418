// Stands in for Play services' FusedLocationProviderClient under the shrunk name j3.a_2; the client
// FusedLocationClient describes.
package j3;

import android.content.Context;

public class a_2 extends location.LocationClient {
    public a_2(Context context, Object api, Object options, Object mapper) {
    }
}
