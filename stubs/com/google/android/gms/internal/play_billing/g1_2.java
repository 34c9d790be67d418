package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing log message (play_billing.g1_2): a kind, set through p; n() makes
 * its builder.
 */
public class g1_2 {

    public int kind;

    public static L_2 n() {
        return new L_2(new g1_2());
    }

    public static void p(g1_2 message, int kind) {
        message.kind = kind;
    }
}
