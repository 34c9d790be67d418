// Stands in for Play Billing's QueryProductDetailsParams under the shrunk name l_2: a_2 is its
// builder (a sets the product list), b_2 a product (builder b_2.a_2: a id, b type, a() builds).
package com.android.billingclient.api;

import java.util.List;

public final class l_2 {
    public final List<b_2> a;

    public l_2(a_2 builder) {
        a = builder.list;
    }

    public static final class a_2 {
        List<b_2> list;

        public a_2 a(List<b_2> products) {
            list = products;
            return this;
        }
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;

            public b_2 a() {
                return new b_2(this);
            }
        }
    }
}
