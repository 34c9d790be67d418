/*
 * Runs one of two actions chosen by kind on an untyped target. Kind 0 posts AdBannerLoader kind 0
 * onto a Main_Activity's UI thread, where it builds the banner. Any other kind makes the progress
 * bar of the activity reached through a ProfileCallback INVISIBLE.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.ProfileCallback;

public final class TaskRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public TaskRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            Main_Activity activity = (Main_Activity)target;
            activity.getClass();
            activity.runOnUiThread(new AdBannerLoader(activity, 0));
            break;
         default:
            ProfileCallback callback = (ProfileCallback)target;
            callback.owner.activity.progressBar.setVisibility(View.INVISIBLE);
      }

   }
}
