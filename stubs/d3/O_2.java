// Stands in for UMP's main-thread check (shrunk name d3.O_2).
package d3;

import android.os.Looper;

public final class O_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
    }
}
