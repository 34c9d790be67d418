package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing log message (play_billing.d1_2): a j1_2 result and a kind, set
 * through r and n; o() makes its builder.
 */
public class d1_2 {

    public j1_2 result;
    public int kind;

    public static L_2 o() {
        return new L_2(new d1_2());
    }

    public static void r(d1_2 message, j1_2 result) {
        message.result = result;
    }

    public static void n(d1_2 message, int kind) {
        message.kind = kind;
    }
}
