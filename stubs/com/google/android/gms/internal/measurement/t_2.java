package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Play services measurement internal (internal.measurement.t_2): a script call
 * whose function name is b.
 */
public class t_2 {
    public String b;
}
