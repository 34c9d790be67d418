// Stands in for Play services' LocationCallback under the shrunk name j3.b_2.
package j3;

import com.google.android.gms.location.LocationResult;

public abstract class b_2 {
    public void onLocationResult(LocationResult locationResult) {
    }
}
