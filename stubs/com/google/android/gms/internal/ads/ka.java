package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads flag key (internal.ads.ka): value is the flag's default.
 */
public class ka {

    public final Object value;

    public ka(Object value) {
        this.value = value;
    }
}
