/*
 * Gathers unrelated helpers in one class: builders that nest values into d1_2, j1_2 and g1_2
 * objects, a 16-byte block doubling, a parser that reads paired long arrays from an IP into an
 * x_2, and empty callback bodies. The static methods share no state. Of the callbacks, only
 * onFailure does anything: it prints the stack trace.
 */
package app.handlers;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.x_2;
import com.google.android.gms.internal.ads.IP;
import com.google.android.gms.internal.play_billing.L_2;
import com.google.android.gms.internal.play_billing.d1_2;
import com.google.android.gms.internal.play_billing.g1_2;
import com.google.android.gms.internal.play_billing.j1_2;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import p6.B_2;
import p6.E_2;
import p6.b_2;

public final class BillingProtoHelper implements Callback, b_2 {

    /**
     * The j1_2 is filled from details.a, details.b and purchaseTimeMillis and built before the
     * outer d1_2 setter runs, since that setter takes the built object. c() comes before every
     * setter, here and in buildStatusRecord.
     */
    public static d1_2 buildPurchaseRecord(int purchaseTimeMillis, int state, g_2 details) {
        L_2 purchaseRecordBuilder = d1_2.o();
        L_2 purchaseHistoryRecordBuilder = j1_2.n();
        int purchaseRespCode = details.a;
        purchaseHistoryRecordBuilder.c();
        j1_2.p((j1_2) purchaseHistoryRecordBuilder.c, purchaseRespCode);
        String purchaseToken = details.b;
        purchaseHistoryRecordBuilder.c();
        j1_2.q((j1_2) purchaseHistoryRecordBuilder.c, purchaseToken);
        purchaseHistoryRecordBuilder.c();
        j1_2.r((j1_2) purchaseHistoryRecordBuilder.c, purchaseTimeMillis);
        purchaseRecordBuilder.c();
        d1_2.r((d1_2) purchaseRecordBuilder.c, (j1_2) purchaseHistoryRecordBuilder.a());
        purchaseRecordBuilder.c();
        d1_2.n((d1_2) purchaseRecordBuilder.c, state);
        return (d1_2) purchaseRecordBuilder.a();
    }

    public static g1_2 buildStatusRecord(int status) {
        L_2 statusRecordBuilder = g1_2.n();
        statusRecordBuilder.c();
        g1_2.p((g1_2) statusRecordBuilder.c, status);
        return (g1_2) statusRecordBuilder.a();
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void b(E_2 source, B_2 response) {
    }

    @Override
    public void onFailure(Call call, IOException ex) {
        ex.printStackTrace();
    }

    /**
     * Returns a new array and leaves value unchanged; any length other than 16, including 0,
     * throws.
     */
    public static byte[] doubleBlock(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        } else {
            byte[] doubleValue = new byte[16];
            int n;
            int i = 0;
            // shift the whole block left by one bit
            for (n = 16; i < n; ++i) {
                doubleValue[i] = (byte) (value[i] << 1 & 254);
                if (i < n - 1) {
                    // value[i + 1] >> 7 sign-extends to -1 or 0, so & 1 carries the next byte's
                    // top bit into this byte's low bit; byte 15 gets no carry.
                    doubleValue[i] = (byte) (doubleValue[i] | value[i + 1] >> 7 & 1);
                }
            }
            // A set top bit in value[0] makes the shift -1 and the mask 135, which is XORed into
            // byte 15; a clear bit gives 0. Example: value[0] = -128 with the rest 0 gives 135 in
            // byte 15 and zeros elsewhere.
            doubleValue[15] = (byte) (doubleValue[15] ^ (byte) (value[0] >> 7 & 135));
            return doubleValue;
        }
    }

    public static x_2 parseTimeRecords(IP timeToSamplePresentationsBuffer) {
        timeToSamplePresentationsBuffer.f(1);
        int numberOfEntries = timeToSamplePresentationsBuffer.q();
        long startPosition = timeToSamplePresentationsBuffer.b;
        // Integer division drops any remainder, so a q() value of 40 gives 2 entries.
        int sampleCount = numberOfEntries / 18;
        long[] timestamps = new long[sampleCount];
        long[] duplicates = new long[sampleCount];
        for (int index = 0; index < sampleCount; index++) {
            long timestamp = timeToSamplePresentationsBuffer.v();
            // A first value of -1 ends the loop, and both arrays are cut to the entries filled so
            // far, keeping them the same length.
            if (timestamp == -1L) {
                timestamps = Arrays.copyOf(timestamps, index);
                duplicates = Arrays.copyOf(duplicates, index);
                break;
            }

            timestamps[index] = timestamp;
            duplicates[index] = timeToSamplePresentationsBuffer.v();
            timeToSamplePresentationsBuffer.f(2);
        }

        // skip whatever is left of the record
        timeToSamplePresentationsBuffer.f((int) (startPosition + numberOfEntries - timeToSamplePresentationsBuffer.b));
        return new x_2(timestamps, duplicates);
    }
}
