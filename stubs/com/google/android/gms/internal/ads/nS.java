// Stands in for Google Mobile Ads' ad size configuration (shrunk name nS); it carries nothing here.
package com.google.android.gms.internal.ads;

public final class nS {
}
