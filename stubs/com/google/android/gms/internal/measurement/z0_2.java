// Stands in for Firebase Analytics' queued setUserProperty call (shrunk name z0_2).
package com.google.android.gms.internal.measurement;

public final class z0_2 {
    public final K0_2 client;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean flag;

    public z0_2(K0_2 client, String origin, String name, Object value, boolean flag) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.flag = flag;
    }
}
