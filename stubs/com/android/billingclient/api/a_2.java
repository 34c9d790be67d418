// Stands in for Play Billing's AcknowledgePurchaseParams under the shrunk name a_2 (a is the token).
package com.android.billingclient.api;

public final class a_2 {
    public String a;
}
