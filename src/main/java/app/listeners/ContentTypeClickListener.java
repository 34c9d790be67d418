/*
 * Handles a click by kind for one of four host activities, and the host must match the kind or the
 * cast fails. Kind 0 opens comment actions on a Main_Activity. Kind 1 reopens the current message
 * from a Group_Comments_List_Activity with its stored media and blur settings. Kind 2 appends a
 * video marker and label to a Group_Create_Message_Activity's input and sets its type spinner. Any
 * other kind selects the 12-period plan in a Pay_Activity, the mirror of
 * MediaInsertClickListener's 1-period branch.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;

public final class ContentTypeClickListener implements View.OnClickListener {
   public final int kind;
   public final FragmentActivity host;

   public ContentTypeClickListener(FragmentActivity host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      FragmentActivity host = this.host;
      StringBuilder builder;
      String text;
      EditText input;
      switch (kind) {
         case 0:
            Main_Activity mainActivity = (Main_Activity)host;
            mainActivity.loadAdsIfEnabled();
            mainActivity.showCommentActions(mainActivity.listItemId2, "2");
            break;
         case 1:
            Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity)host;
            commentsActivity.openMessage(commentsActivity.messageId, 2, commentsActivity.layoutCount, commentsActivity.mediaServer, commentsActivity.mediaBaseUrl, commentsActivity.blurStatus);
            break;
         case 2:
            Group_Create_Message_Activity createActivity = (Group_Create_Message_Activity)host;
            // Empty input gets the marker and label alone; otherwise both are appended, so "hi"
            // becomes "hi🎥" followed by the label.
            if (createActivity.messageInput.getText().toString().length() == 0) {
               builder = new StringBuilder();
               builder.append("🎥");
               builder.append(createActivity.getResources().getString(2131886160));
               text = builder.toString();
               createActivity.messageInput.setText(text);
               input = createActivity.messageInput;
               // Moving the selection to the text length puts the cursor after the inserted label.
               input.setSelection(input.getText().length());
            } else {
               builder = new StringBuilder();
               builder.append(createActivity.messageInput.getText().toString());
               builder.append("🎥");
               text = builder.toString();
               StringBuilder suffixBuilder = new StringBuilder();
               suffixBuilder.append(text);
               suffixBuilder.append(createActivity.getResources().getString(2131886160));
               text = suffixBuilder.toString();
               createActivity.messageInput.setText(text);
               input = createActivity.messageInput;
               input.setSelection(input.getText().length());
            }

            // Spinner position 2 is chosen in both cases.
            createActivity.typeSpinner.setSelection(2);
            break;
         default:
            Pay_Activity payActivity = (Pay_Activity)host;
            payActivity.playClickSound();
            // These backgrounds are the reverse of the 1-period branch in
            // MediaInsertClickListener, which swaps the same two ids between layoutOne and
            // layoutTwo.
            payActivity.layoutTwo.setBackgroundResource(2131231196);
            payActivity.dividerView.setBackgroundResource(2131231194);
            payActivity.defaultPeriod = 12;
            payActivity.layoutOne.setBackgroundResource(2131231195);
            payActivity.purchaseButton.setText(payActivity.getResources().getString(2131886112));
            // With lastOrderId null the price text keeps its previous value.
            if (payActivity.lastOrderId != null) {
               builder = new StringBuilder();
               builder.append(payActivity.getResources().getString(2131886556));
               builder.append(" ");
               builder.append(payActivity.getResources().getString(2131886558));
               builder.append(" ");
               builder.append(payActivity.lastOrderId);
               text = builder.toString();
               payActivity.priceView.setText(text);
            }
      }

   }
}
