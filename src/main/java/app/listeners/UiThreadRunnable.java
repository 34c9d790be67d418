/*
 * Posts IndexedStoreRunnable kind 1 onto the Main_Activity's UI thread, so this runnable can be
 * started from any thread.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class UiThreadRunnable implements Runnable {
   public final Main_Activity activity;

   public UiThreadRunnable(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      Main_Activity activity = this.activity;
      activity.getClass();
      activity.runOnUiThread(new IndexedStoreRunnable(activity, 1));
   }
}
