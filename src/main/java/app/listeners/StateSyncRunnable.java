/*
 * Copies the selected group's title into repostMessageId and its id into groupId after
 * loadAdsIfEnabled, then calls openRepost, so openRepost sees the new values.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class StateSyncRunnable implements Runnable {
   public final Main_Activity activity;

   public StateSyncRunnable(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      Main_Activity activity = this.activity;
      activity.loadAdsIfEnabled();
      activity.repostMessageId = activity.selectedGroupTitle;
      activity.groupId = activity.selectedGroupId;
      activity.openRepost();
   }
}
