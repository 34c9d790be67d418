/*
 * Calls IBinder's suggested maximum IPC size query without keeping the number it returns.
 */
package app.compat;

import android.os.IBinder;

public final class IpcCompat {
    public static void queryMaxIpcSize() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }
}
