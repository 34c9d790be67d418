// Stands in for Play In-App Review's ReviewManager under the shrunk name b_2 (a is its client).
package com.google.android.play.core.review;

public final class b_2 {
    public final e_2 a;

    public b_2(e_2 a) {
        this.a = a;
    }
}
