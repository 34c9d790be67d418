/*
 * Handles a dialog button by kind on a Main_Activity: kind 0 opens the app's system settings page
 * and sets ttsPaused, and any other kind calls loadAdsIfEnabled and cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import tat.example.ildar.seer.Main_Activity;

public final class SettingsOrCancelDialogListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Main_Activity activity;

   public SettingsOrCancelDialogListener(Main_Activity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int kind = this.kind;
      Main_Activity activity = this.activity;
      switch (kind) {
         case 0:
            activity.getClass();
            // Opens the app's system settings page
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // 268435456 is FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
            // The URI has the form package:<this app's package name>, which selects this app's
            // page.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
            // ttsPaused is set only after the settings activity has been started.
            activity.ttsPaused = true;
            break;
         default:
            activity.loadAdsIfEnabled();
            dialog.cancel();
      }

   }
}
