package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/**
 * Stand-in for a Play services measurement internal (internal.measurement.j_2): a callable script
 * value; b() calls it and gives no value.
 */
public class j_2 extends p_2 {

    public p_2 b(z1_2 callbacks, ArrayList arguments) {
        return null;
    }
}
