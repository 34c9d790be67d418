package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Play services measurement internal (internal.measurement.z1_2): a script scope;
 * b evaluates a value in it.
 */
public class z1_2 {

    public a_2 b;

    public interface a_2 {
        p_2 a(z1_2 scope, p_2 value);
    }
}
