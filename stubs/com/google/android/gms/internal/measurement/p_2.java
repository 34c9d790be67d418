package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Play services measurement internal (internal.measurement.p_2): a script value;
 * G1 and H1 are true and false, f() its string form.
 */
public class p_2 {

    public static final p_2 G1 = new p_2();
    public static final p_2 H1 = new p_2();

    public String f() {
        return null;
    }
}
