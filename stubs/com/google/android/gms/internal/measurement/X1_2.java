package com.google.android.gms.internal.measurement;

import java.util.List;

/**
 * Stand-in for a Play services measurement internal (internal.measurement.X1_2): g() is the check
 * of a script function's argument count, which passes every call here.
 */
public class X1_2 {

    public static void g(int count, String name, List arguments) {
    }
}
