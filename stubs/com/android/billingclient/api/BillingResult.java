// Stands in for Play Billing's BillingResult: a is the response code, b the debug message.
package com.android.billingclient.api;

public final class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int a, String b) {
        this.a = a;
        this.b = b;
    }

    public int getResponseCode() {
        return a;
    }
}
