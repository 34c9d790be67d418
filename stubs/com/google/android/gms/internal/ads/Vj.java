// Stands in for Google Mobile Ads' holder of the ad size configuration (shrunk name Vj).
package com.google.android.gms.internal.ads;

public final class Vj {
    public static final nS b = new nS();
}
