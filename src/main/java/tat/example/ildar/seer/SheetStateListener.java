/*
 * Bottom-sheet callback for the main activity that ignores sliding. Once the sheet is hidden, it
 * posts a runnable to the UI thread and reloads markers only when skipMarkerRestore is set.
 */
package tat.example.ildar.seer;

import app.ui.ServiceTaskRunnable;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

   public final Main_Activity activity;

   public SheetStateListener(Main_Activity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onSlide(View bottomSheet, float slideOffset) {
   }

   @Override
   public final void onStateChanged(View bottomSheet, int newState) {
      // 5: the sheet has been hidden
      if (newState == 5) {
         activity.runOnUiThread(new ServiceTaskRunnable(1, this));
         if (activity.skipMarkerRestore) {
            Main_Activity.MarkersLoadRequest.send(activity.new MarkersLoadRequest(), activity.latitude, activity.longitude);
            // Cleared after sending, so the next hide sends no request unless the flag is set
            // again.
            activity.skipMarkerRestore = false;
         }
      }
   }
}
