// Stands in for Play Billing's ProductDetails: c product id, h its
// subscription offers (d_2: a offer token, b pricing phases with list a of b_2: a formatted price,
// b price in micros); a() the one-time offer (null for subscriptions).
package com.android.billingclient.api;

import java.util.List;

public class ProductDetails {
    public final String c;
    public final List<d_2> h;

    public ProductDetails(String c, List<d_2> h) {
        this.c = c;
        this.h = h;
    }

    public d_2 a() {
        // Always null here, even for a one-time product, for which Play Billing gives its offer.
        return null;
    }

    public static final class d_2 {
        public final String a;
        public final c_2 b;

        public d_2(String a, c_2 b) {
            this.a = a;
            this.b = b;
        }
    }

    public static final class c_2 {
        public final List<b_2> a;

        public c_2(List<b_2> a) {
            this.a = a;
        }
    }

    public static final class b_2 {
        public final String a;
        public final long b;

        public b_2(String a, long b) {
            this.a = a;
            this.b = b;
        }
    }
}
