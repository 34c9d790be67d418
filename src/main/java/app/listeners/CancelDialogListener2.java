/*
 * Cancels a dialog after a side effect chosen by kind: kind 0 calls loadAdsIfEnabled on a
 * Main_Activity, and any other kind plays a sound on a Group_Comments_List_Activity. The host must
 * match the kind or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener {
   public final int kind;
   public final FragmentActivity host;

   public CancelDialogListener2(FragmentActivity host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int kind = this.kind;
      FragmentActivity host = this.host;
      switch (kind) {
         case 0:
            Main_Activity mainActivity = (Main_Activity)host;
            mainActivity.loadAdsIfEnabled();
            // Cancel runs after the side effect in both branches, so the dialog closes on either
            // path.
            dialog.cancel();
            break;
         default:
            Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity)host;
            ArrayList items = Group_Comments_List_Activity.commentItems;
            commentsActivity.playSound();
            dialog.cancel();
      }

   }
}
