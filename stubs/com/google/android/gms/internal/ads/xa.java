package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' flag table (internal.ads.xa): j9 is the case-insensitive ad unit
 * matching flag, off by default.
 */
public class xa {
    public static final ka j9 = new ka(Boolean.FALSE);

    // Background initialisation of the ads settings manager, off by default.
    public static final ka w9 = new ka(Boolean.FALSE);

    // Loads the flag values for the given context; the stand-in keeps the defaults.
    public static void a(android.content.Context context) {
    }
}
