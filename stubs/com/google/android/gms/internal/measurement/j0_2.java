// Stands in for Firebase Analytics' queued setAnalyticsCollectionEnabled call (shrunk name j0_2).
package com.google.android.gms.internal.measurement;

public final class j0_2 {
    public final K0_2 client;
    public final Boolean enabled;

    public j0_2(K0_2 client, Boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }
}
