package com.android.billingclient.api;

/**
 * Stand-in for an obfuscated class under com.android.billingclient.api (x_2) that holds two
 * parallel arrays of times and their companions.
 */
public class x_2 {

    public final long[] a;
    public final long[] b;

    public x_2(long[] a, long[] b) {
        this.a = a;
        this.b = b;
    }
}
