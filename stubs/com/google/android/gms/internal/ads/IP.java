package com.google.android.gms.internal.ads;

/**
 * Stand-in for a parsable byte array bundled in Google Mobile Ads (internal.ads.IP): b is the read
 * position, f(n) skips n bytes, q() reads an unsigned 24-bit int and v() a long.
 */
public class IP {

    public final byte[] a;
    public int b;

    public IP(byte[] data) {
        this.a = data;
    }

    public void f(int bytes) {
        b += bytes;
    }

    public int q() {
        int value = (a[b] & 0xff) << 16 | (a[b + 1] & 0xff) << 8 | (a[b + 2] & 0xff);
        b += 3;
        return value;
    }

    public long v() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (a[b + i] & 0xff);
        }
        b += 8;
        return value;
    }
}
