package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the protobuf message builder bundled in Play Billing (play_billing.L_2): c is the
 * message being built, c() readies it for writing and a() gives it as built.
 */
public class L_2 {

    public Object c;

    public L_2(Object message) {
        this.c = message;
    }

    public void c() {
    }

    public Object a() {
        return c;
    }
}
