// Stands in for Play services' LocationServices under the shrunk name j3.c_2 (a is its API).
package j3;

import com.google.android.gms.common.api.Api;

public final class c_2 {
    public static final Api<Api.ApiOptions.NoOptions> a = new Api<>("LocationServices.API");
}
