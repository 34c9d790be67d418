package com.android.billingclient.api;

/**
 * Stand-in for a Play Billing listener (api.b_2) whose single callback a() takes no argument.
 */
public interface b_2 {
    void a();
}
