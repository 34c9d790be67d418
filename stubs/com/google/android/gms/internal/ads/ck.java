// Stands in for Google Mobile Ads' logger (shrunk name ck): b info, h warning with a cause.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ck {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }
}
