package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult as seen by the billing internals (api.g_2): a is the
 * response code, b the debug message.
 */
public class g_2 {
    public int a;
    public String b;
}
