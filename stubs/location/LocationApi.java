// Stands in for Play services' LocationServices.API under the name Main_Activity uses.
package location;

import com.google.android.gms.common.api.a_2;

public final class LocationApi {
    public static final a_2<a_2.c_2.c_3> API = new a_2<>("LocationServices.API");
}
