/*
 * A lazily created process-wide singleton that owns an ExecutorHelper. postToMainThread posts work
 * to a handler on the main looper, and the static executor runs work on the helper's background
 * executor. getInstance uses double-checked locking on the class, so concurrent first calls still
 * build only one instance.
 */
package appcore;

import android.os.Looper;

import executors.TaskExecutorBase;

import java.util.concurrent.Executor;

public final class MainThreadExecutor extends TaskExecutorBase {
    public static final Executor executor;
    /**
     * Being volatile lets the unlocked first read in getInstance see either null or a fully
     * constructed instance.
     */
    public static volatile MainThreadExecutor instance;
    public final ExecutorHelper helper;

    public MainThreadExecutor() {
        super(0);
        this.helper = new ExecutorHelper();
    }

    public static MainThreadExecutor getInstance() {
        if (MainThreadExecutor.instance != null) {
            return MainThreadExecutor.instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (MainThreadExecutor.instance == null) {
                MainThreadExecutor.instance = new MainThreadExecutor();
            }
        }
        return MainThreadExecutor.instance;
    }

    public final void postToMainThread(final Runnable runnable) {
        final ExecutorHelper helper = this.helper;
        // Lazily creates the main-thread handler under the helper's lock.
        if (helper.mainHandler == null) {
            synchronized (helper.lock) {
                if (helper.mainHandler == null) {
                    helper.mainHandler = ExecutorHelper.createHandler(Looper.getMainLooper());
                }
            }
        }
        // Posting goes through the handler's queue, so the runnable is not run inline even when
        // the caller is already on the main thread.
        helper.mainHandler.post(runnable);
    }

    static {
        // The lambda calls getInstance on each execute, so the singleton is created on first use
        // rather than when the class loads.
        executor = runnable -> getInstance().helper.backgroundExecutor.execute(runnable);
    }
}
