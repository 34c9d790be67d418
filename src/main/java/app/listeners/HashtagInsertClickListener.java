/*
 * Handles a click by kind. Kind 0 opens the profile in listItemId9 on a Main_Activity after
 * loadAdsIfEnabled. Any other kind adds a "#" to a Group_Create_Message_Activity's message input,
 * schedules a follow-up task 250 ms later and moves the cursor to the end.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.jobs.DelayedFocusTask;
import app.tasks.DelayedCursorTask;
import textutil.TextJoiner;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class HashtagInsertClickListener implements View.OnClickListener {
   public final int kind;
   public final FragmentActivity host;

   public HashtagInsertClickListener(FragmentActivity host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      FragmentActivity host = this.host;
      switch (kind) {
         case 0:
            Main_Activity mainActivity = (Main_Activity)host;
            mainActivity.loadAdsIfEnabled();
            mainActivity.openProfile(mainActivity.listItemId9);
            break;
         default:
            Group_Create_Message_Activity createActivity = (Group_Create_Message_Activity)host;
            if (createActivity.messageInput.getText().toString().length() == 0) {
               // An empty input becomes just "#", followed by DelayedCursorTask kind 4.
               createActivity.messageInput.setText("#");
               // postDelayed only queues the task, so it runs after the setSelection below.
               createActivity.messageInput.postDelayed(new DelayedCursorTask(4, createActivity), 250L);
            } else {
               String text = createActivity.messageInput.getText().toString();
               createActivity.messageInput.postDelayed(new DelayedFocusTask(2, createActivity), 250L);
               // The new text comes from TextJoiner, given the old text and "#".
               String withHash = TextJoiner.join(new StringBuilder(), text, "#");
               createActivity.messageInput.setText(withHash);
            }

            EditText input = createActivity.messageInput;
            // The cursor moves to the end in both branches.
            input.setSelection(input.getText().length());
      }

   }
}
