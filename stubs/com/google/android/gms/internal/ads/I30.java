// Stands in for the shrinker-made StringBuilder helper com.google.android.gms.internal.ads.I30:
// c starts a builder with the two parts.
package com.google.android.gms.internal.ads;

public final class I30 {
    public static StringBuilder c(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }
}
