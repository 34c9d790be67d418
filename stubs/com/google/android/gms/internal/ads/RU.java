package com.google.android.gms.internal.ads;

import java.util.Set;

/**
 * Stand-in for Guava's Multiset as bundled in Google Mobile Ads (internal.ads.RU): u() is its set
 * of distinct elements.
 */
public interface RU {
    Set u();
}
