package com.google.android.gms.internal.ads;

import java.util.Set;

/**
 * Stand-in for Guava's filtered set as bundled in Google Mobile Ads (internal.ads.eV): b is the
 * unfiltered set and c the filter.
 */
public class eV {

    public final Object b;
    public final pT c;

    public eV(Set unfiltered, pT predicate) {
        this.b = unfiltered;
        this.c = predicate;
    }
}
