package com.google.android.gms.internal.ads;

import java.util.logging.Logger;

/**
 * Stand-in for the Tink FIPS check bundled in Google Mobile Ads (internal.ads.UY): a() tells
 * whether only FIPS algorithms may be used, which is never the case here; a is its logger.
 */
public class UY {

    public static final Logger a = Logger.getLogger(UY.class.getName());

    public static boolean a() {
        return false;
    }
}
