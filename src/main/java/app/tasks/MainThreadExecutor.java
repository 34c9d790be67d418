/*
 * Executor that runs nothing itself: each command goes to post on a handler bound to the main
 * Looper.
 */
package app.tasks;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

   public final handler.LooperHandler mainHandler = new handler.LooperHandler(Looper.getMainLooper());

   @Override
   public final void execute(Runnable command) {
      mainHandler.post(command);
   }
}
