/*
 * lock guards creation of mainHandler; the field is volatile, so a handler made under the lock is
 * seen by threads that read it without locking.
 */
package appcore;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the executors behind MainThreadExecutor: a handler on the main thread, made on first use
 * under lock, and a pool of background threads.
 */
public final class ExecutorHelper {
    public final Object lock = new Object();
    /**
     * A fixed pool of four threads runs at most four background tasks at once; the rest wait in
     * its queue.
     */
    public final ExecutorService backgroundExecutor = Executors.newFixedThreadPool(4);
    public volatile Handler mainHandler;

    public static Handler createHandler(final Looper looper) {
        // An asynchronous handler is not held back by sync barriers; older platforms lack it.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
