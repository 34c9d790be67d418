package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for Guava's and-predicate as bundled in Google Mobile Ads (internal.ads.rT): holds the
 * predicates it joins.
 */
public class rT implements pT {

    public final List components;

    public rT(List components) {
        this.components = components;
    }
}
