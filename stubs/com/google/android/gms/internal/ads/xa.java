package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' flag table (internal.ads.xa): j9 is the case-insensitive ad unit
 * matching flag, off by default.
 */
public class xa {
    public static final ka j9 = new ka(Boolean.FALSE);
}
