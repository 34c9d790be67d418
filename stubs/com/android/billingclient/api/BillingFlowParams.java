// Stands in for Play Billing's BillingFlowParams under the shrunk member names the code sets.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {
    public final ArrayList<ProductDetailsParams> a;

    BillingFlowParams(Builder builder) {
        a = builder.a;
    }

    public static final class Builder {
        public ArrayList a;
        public SubscriptionUpdateParams.Builder b;

        /**
         * Unlike Play Billing's build, this checks nothing, so an empty or null product list
         * passes, and it drops the subscription update settings in b.
         */
        public BillingFlowParams a() {
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        public ProductDetailsParams(Builder builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;
        }
    }

    public static final class SubscriptionUpdateParams {
        public static final class Builder {
            public boolean a;
        }
    }
}
