/*
 * Registers the receiver argument with the filter, passing RECEIVER_NOT_EXPORTED so other apps
 * cannot send it broadcasts.
 */
package app.compat;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.internal.ads.l7;

public final class ReceiverCompat {
    public static void registerExportedReceiver(Context context, l7 receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
