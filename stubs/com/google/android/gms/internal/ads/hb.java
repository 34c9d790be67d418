// Stands in for Google Mobile Ads' background-initialisation flags (shrunk name hb): both off, so
// initialisation runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class hb {
    public static final Flag a = new Flag(Boolean.FALSE);
    public static final Flag b = new Flag(Boolean.FALSE);

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object d() {
            return value;
        }
    }
}
