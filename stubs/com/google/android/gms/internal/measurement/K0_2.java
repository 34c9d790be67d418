// Stands in for Firebase Analytics' measurement client under the shrunk name K0_2: b takes a
// queued call (user property, collection switch) and drops it; nothing is logged or sent.
package com.google.android.gms.internal.measurement;

public final class K0_2 {
    public void b(Object call) {
    }
}
