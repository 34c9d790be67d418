package com.google.android.gms.internal.ads;

import java.util.SortedSet;

/**
 * Stand-in for Guava's filtered sorted set as bundled in Google Mobile Ads (internal.ads.fV).
 */
public class fV extends eV {

    public fV(SortedSet unfiltered, pT predicate) {
        super(unfiltered, predicate);
    }
}
