// Stands in for Google Sign-In's GoogleSignIn under the shrunk name a_2 (a is
// getLastSignedInAccount).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class a_2 {
    public static GoogleSignInAccount a(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }
}
