package com.google.android.gms.internal.ads;

/**
 * Stand-in for Guava's Predicate as bundled in Google Mobile Ads (internal.ads.pT).
 */
public interface pT {
}
