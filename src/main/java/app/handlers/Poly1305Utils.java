/*
 * Static helpers: null guards, NaN-rejecting rounding, a class-name wrapper and a Poly1305 tag
 * built from little-endian words, plus an OkHttp callback that prints failures. The MAC keeps its
 * 130-bit accumulator as five 26-bit limbs so the products fit in a long.
 */
package app.handlers;

import com.google.android.gms.internal.ads.Rp;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Poly1305Utils implements Callback {
    public Poly1305Utils() {
    }

    public static void requireSet(Class cls, Object obj) {
        if (obj == null) {
            throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(" must be set"));
        }
    }

    public static void checkNotNullReturn(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static int roundToInt(double v) {
        if (!Double.isNaN(v)) {
            // Values beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE before Math.round;
            // 3e9 gives 2147483647, 2.5 gives 3 and -2.5 gives -2.
            return v > 2.147483647E9d ? Integer.MAX_VALUE : v < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(v);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    public static int roundFloat(float f) {
        if (!Float.isNaN(f)) {
            // NaN is rejected here because Math.round would turn it into 0.
            return Math.round(f);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    public static Rp describeClass(Object obj) {
        return new Rp(obj.getClass().getSimpleName());
    }

    // Poly1305 MAC computation
    public static byte[] poly1305Mac(byte[] key32, byte[] data) {
        // Key bytes 0 to 15 become r as five 26-bit limbs with the clamping bits cleared; the key
        // needs at least 32 bytes.
        long r0 = readLe32(0, key32) & 0x3ffffffL;
        long r1 = (readLe32(3, key32) >> 2) & 0x3ffff03L;
        long r2 = (readLe32(6, key32) >> 4) & 0x3ffc0ffL;
        long r3 = (readLe32(9, key32) >> 6) & 0x3f03fffL;
        long r4 = (readLe32(12, key32) >> 8) & 0xfffffL;

        long h0 = 0, h1 = 0, h2 = 0, h3 = 0, h4 = 0;

        // Seventeen bytes so a full block can carry its appended 1 at index 16, which lands at bit
        // 128.
        byte[] block = new byte[17];
        for (int offset = 0; offset < data.length; offset += 16) {
            int blockLen = Math.min(16, data.length - offset);
            System.arraycopy(data, offset, block, 0, blockLen);
            block[blockLen] = 1; // Add padding
            // A 5-byte block gets the 1 at index 5 and zeros from 6 to 16, so no bit 128 is added.
            if (blockLen != 16) Arrays.fill(block, blockLen + 1, 17, (byte) 0);

            // Terms above 2^130 wrap back times 5, since 2^130 is 5 modulo 2^130 - 5.
            long s1 = r1 * 5, s2 = r2 * 5, s3 = r3 * 5, s4 = r4 * 5;

            h0 += readLe32(0, block) & 0x3ffffffL;
            h1 += (readLe32(3, block) >> 2) & 0x3ffffffL;
            h2 += (readLe32(6, block) >> 4) & 0x3ffffffL;
            h3 += (readLe32(9, block) >> 6) & 0x3ffffffL;
            h4 += ((readLe32(12, block) >> 8) & 0x3ffffffL) | (block[16] << 24);

            long t0 = h0*r0 + h1*s4 + h2*s3 + h3*s2 + h4*s1;
            long t1 = h0*r1 + h1*r0 + h2*s4 + h3*s3 + h4*s2 + (t0 >> 26);
            long t2 = h0*r2 + h1*r1 + h2*r0 + h3*s4 + h4*s3 + (t1 >> 26);
            long t3 = h0*r3 + h1*r2 + h2*r1 + h3*r0 + h4*s4 + (t2 >> 26);
            long t4 = h0*r4 + h1*r3 + h2*r2 + h3*r1 + h4*r0 + (t3 >> 26);

            // Overflow above limb 4 folds into limb 0 times 5, and its carry goes into limb 1.
            long carry = (t4 >> 26) * 5 + (t0 & 0x3ffffffL);
            h0 = carry & 0x3ffffffL;
            h1 = (t1 & 0x3ffffffL) + (carry >> 26);
            h2 = t2 & 0x3ffffffL;
            h3 = t3 & 0x3ffffffL;
            h4 = t4 & 0x3ffffffL;
        }

        // Final reduction
        long c2 = h2 + (h1 >> 26);
        h2 = c2 & 0x3ffffffL;
        long c3 = h3 + (c2 >> 26);
        h3 = c3 & 0x3ffffffL;
        long c4 = h4 + (c3 >> 26);
        h4 = c4 & 0x3ffffffL;
        long c0 = (c4 >> 26) * 5 + h0;
        h0 = c0 & 0x3ffffffL;
        h1 = (h1 & 0x3ffffffL) + (c0 >> 26);

        // g is h + 5 - 2^130. If g4 is negative, h is already below the prime and the all-ones
        // mask from g4 >> 63 keeps h; otherwise g is taken.
        long g0 = h0 + 5;
        long g1 = h1 + (g0 >> 26);
        long g2 = h2 + (g1 >> 26);
        long g3 = h3 + (g2 >> 26);
        long g4 = h4 + (g3 >> 26) - (1 << 26);

        long mask = (g4 >> 63);
        h0 = (h0 & mask) | (g0 & 0x3ffffffL & ~mask);
        h1 = (h1 & mask) | (g1 & 0x3ffffffL & ~mask);
        h2 = (h2 & mask) | (g2 & 0x3ffffffL & ~mask);
        h3 = (h3 & mask) | (g3 & 0x3ffffffL & ~mask);
        h4 = (h4 & mask) | (g4 & ~mask);

        // Repacks the 26-bit limbs into four 32-bit words; excess high bits are masked off below.
        long h0_32 = h0 | (h1 << 26);
        long h1_32 = (h1 >> 6) | (h2 << 20);
        long h2_32 = (h2 >> 12) | (h3 << 14);
        long h3_32 = (h3 >> 18) | (h4 << 8);

        // Add key s
        long f0 = (h0_32 & 0xffffffffL) + readLe32(16, key32);
        // s from key bytes 16 to 31 is added with carries and the last carry dropped, so the tag
        // is modulo 2^128; with empty data the tag equals those bytes.
        long f1 = (h1_32 & 0xffffffffL) + (f0 >> 32) + readLe32(20, key32);
        long f2 = (h2_32 & 0xffffffffL) + (f1 >> 32) + readLe32(24, key32);
        long f3 = (h3_32 & 0xffffffffL) + (f2 >> 32) + readLe32(28, key32);

        byte[] tag = new byte[16];
        writeLe32(0, f0 & 0xffffffffL, tag);
        writeLe32(4, f1 & 0xffffffffL, tag);
        writeLe32(8, f2 & 0xffffffffL, tag);
        writeLe32(12, f3 & 0xffffffffL, tag);

        return tag;
    }

    public static long readLe32(int offset, byte[] b) {
        // Unsigned little-endian read of four bytes; {0x01, 0x02, 0x03, 0x04} gives 0x04030201.
        return ((long)(b[offset] & 0xff)) |
               ((long)(b[offset+1] & 0xff) << 8) |
               ((long)(b[offset+2] & 0xff) << 16) |
               ((long)(b[offset+3] & 0xff) << 24);
    }

    public static void writeLe32(int offset, long value, byte[] b) {
        for (int i = 0; i < 4; i++) {
            b[offset + i] = (byte)(value & 0xff);
            value >>= 8;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
