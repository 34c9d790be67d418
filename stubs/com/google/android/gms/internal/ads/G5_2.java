// Stands in for Google Maps' CameraUpdate under the shrunk name G5_2: holds the wrapped change.
package com.google.android.gms.internal.ads;

public final class G5_2 {
    public final S2.b_2 a;

    public G5_2(S2.b_2 a) {
        this.a = a;
    }
}
