// Stands in for Play Billing's ProductDetails under the shrunk name h_2; the product details
// ProductDetails describes.
package com.android.billingclient.api;

import java.util.List;

public class h_2 extends ProductDetails {
    public h_2(String c, List<d_2> h) {
        super(c, h);
    }
}
