/*
 * Runs one of three UI actions chosen by kind on an untyped target, which must be the type that
 * kind casts to. Kind 0 shows an alert on a Main_Activity unless it is finishing, with
 * NetworkSettingsDialogListener and HashtagRenameDialogListener on its two buttons. Kind 1 makes
 * the given ProgressBar visible. Any other kind hides the progress bar of the activity reached
 * through a GroupMessagesCallback.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupMessagesCallback;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class DialogShowRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public DialogShowRunnable(int kind, Object target) {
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
            if (!activity.isFinishing()) {
               activity.loadAdsIfEnabled();
               // dialogShown becomes true before the dialog is even built.
               activity.dialogShown = true;
               AlertDialog.Builder builder = new AlertDialog.Builder(activity);
               builder.setTitle(2131886660);
               String text = activity.getResources().getString(2131886521);
               builder.setMessage(text);
               builder.setPositiveButton(2131886536, new NetworkSettingsDialogListener(activity, 0));
               builder.setNegativeButton(2131886180, new HashtagRenameDialogListener(activity, 0));
               // create() builds the dialog and show() displays it in one step, with no reference
               // kept.
               builder.create().show();
            }
            break;
         case 1:
            View progressBar = (ProgressBar)target;
            int classId = Group_Create_Message_Activity.CLASS_ID;
            progressBar.setVisibility(View.VISIBLE);
            break;
         default:
            GroupMessagesCallback callback = (GroupMessagesCallback)target;
            // INVISIBLE keeps the view's space.
            callback.owner.activity.progressBar.setVisibility(View.INVISIBLE);
      }

   }
}
