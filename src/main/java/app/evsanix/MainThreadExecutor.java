/*
 * Executor that passes every submitted runnable straight to DivKitHistogramsModule.a without
 * running it itself.
 */
package app.evsanix;

import com.yandex.div.core.dagger.DivKitHistogramsModule;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    @Override public final void execute(Runnable runnable) { DivKitHistogramsModule.a(runnable); }
}
