package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Play services measurement internal (internal.measurement.l_2): a script object
 * with no properties; c0 tells whether one exists, q0 gets it.
 */
public class l_2 extends p_2 {

    public boolean c0(String name) {
        return false;
    }

    public p_2 q0(String name) {
        return null;
    }
}
