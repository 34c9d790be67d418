package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing log message (play_billing.j1_2): a response code, a debug message and
 * a time, set through p, q and r; n() makes its builder.
 */
public class j1_2 {

    public int responseCode;
    public String debugMessage;
    public int time;

    public static L_2 n() {
        return new L_2(new j1_2());
    }

    public static void p(j1_2 message, int responseCode) {
        message.responseCode = responseCode;
    }

    public static void q(j1_2 message, String debugMessage) {
        message.debugMessage = debugMessage;
    }

    public static void r(j1_2 message, int time) {
        message.time = time;
    }
}
