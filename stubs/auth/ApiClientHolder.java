// Stands in for Play services' GoogleApi as the sign-in client holds it: its context, its options
// and the sign-in mode (4: Play services present, the plain sign-in intent).
package auth;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public class ApiClientHolder {
    public final Context context;
    public final Api.ApiOptions apiOptions;

    public ApiClientHolder(Context context, Api.ApiOptions apiOptions) {
        this.context = context;
        this.apiOptions = apiOptions;
    }

    public int getSignInMode() {
        return 4;
    }
}
