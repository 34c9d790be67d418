// Stands in for Firebase Analytics: logEvent (shrunk name a) and the measurement client take events and log
// nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.K0_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final K0_2 a = new K0_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    // logEvent
    public void a(Bundle params, String name) {
    }

    /**
     * Logs nothing, unlike Firebase Analytics, which queues the event for upload.
     */
    public void logEvent(String name, Bundle params) {
        a(params, name);
    }
}
