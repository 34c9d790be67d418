package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (internal.ads.Rp): a named description of a class.
 */
public class Rp {

    public final String name;

    public Rp(String name) {
        this.name = name;
    }
}
