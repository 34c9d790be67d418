// Stands in for Google Mobile Ads' mediation adapter creator (shrunk name vf); there are none.
package com.google.android.gms.internal.ads;

public final class vf {
}
