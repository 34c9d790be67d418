/*
 * Records the result of a completed task on a Main_Activity: when m() is true, navigationActive
 * becomes true and i() is stored as reviewInfo; otherwise navigationActive becomes false and
 * reviewInfo keeps its old value.
 */
package app.listeners;

import com.google.android.play.core.review.ReviewInfo;

import tat.example.ildar.seer.Main_Activity;

public final class ReviewRequestListener implements t3.c_2 {
   public final Main_Activity activity;

   public ReviewRequestListener(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onComplete(t3.g_2 task) {
      Main_Activity activity = this.activity;
      activity.getClass();
      if (task.m()) {
         activity.navigationActive = true;
         activity.reviewInfo = (ReviewInfo)task.i();
      } else {
         activity.navigationActive = false;
      }

   }
}
