/*
 * Handles a click by kind for three host activities, each cast from the host. Kind 0 acts on a
 * Main_Activity's selected marker: it shows a toast instead when the selection is a camera or too
 * far, and otherwise sends an UnconfirmMarkerRequest with its coordinates and hides the bottom
 * sheet. Kind 1 appends a photo marker and label to a Group_Create_Message_Activity's input, the
 * same as ContentTypeClickListener's video branch. Any other kind selects the 1-period plan in a
 * Pay_Activity.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;

public final class MediaInsertClickListener implements View.OnClickListener {
   public final int kind;
   public final FragmentActivity host;

   public MediaInsertClickListener(FragmentActivity host, int kind) {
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
            // The camera check comes first, so a selection that is both a camera and far shows
            // only the camera toast.
            if (!mainActivity.selectedIsCamera) {
               if (!mainActivity.selectedIsFar) {
                  // A null position sends nothing, and the sheet stays as it is.
                  if (mainActivity.selectedMarkerPosition != null) {
                     // Coordinates are sent as decimal strings from String.valueOf, so 55.79
                     // becomes "55.79".
                     Main_Activity.UnconfirmMarkerRequest.send(mainActivity.new UnconfirmMarkerRequest(),
                           String.valueOf(mainActivity.selectedMarkerPosition.latitude), String.valueOf(mainActivity.selectedMarkerPosition.longitude));
                     // State 5 is BottomSheetBehavior.STATE_HIDDEN, so the sheet closes only after
                     // a request was sent.
                     mainActivity.bottomSheetBehavior.setState(5);
                  }
               } else {
                  text = mainActivity.getResources().getString(2131886639);
                  mainActivity.showToastAsync(text);
               }
            } else {
               text = mainActivity.getResources().getString(2131886644);
               mainActivity.showToastAsync(text);
            }
            break;
         case 1:
            Group_Create_Message_Activity createActivity = (Group_Create_Message_Activity)host;
            // Empty input gets "📸" and the label alone; otherwise "hi" becomes "hi📸" followed by
            // the label, and the cursor then goes to the end.
            if (createActivity.messageInput.getText().toString().length() == 0) {
               builder = new StringBuilder();
               builder.append("📸");
               builder.append(createActivity.getResources().getString(2131886160));
               text = builder.toString();
               createActivity.messageInput.setText(text);
               input = createActivity.messageInput;
               input.setSelection(input.getText().length());
            } else {
               builder = new StringBuilder();
               builder.append(createActivity.messageInput.getText().toString());
               builder.append("📸");
               text = builder.toString();
               StringBuilder suffixBuilder = new StringBuilder();
               suffixBuilder.append(text);
               suffixBuilder.append(createActivity.getResources().getString(2131886160));
               text = suffixBuilder.toString();
               createActivity.messageInput.setText(text);
               input = createActivity.messageInput;
               input.setSelection(input.getText().length());
            }

            // Spinner position 2 is set for this photo branch too, the same position as the video
            // branch.
            createActivity.typeSpinner.setSelection(2);
            break;
         default:
            Pay_Activity payActivity = (Pay_Activity)host;
            payActivity.playClickSound();
            payActivity.layoutOne.setBackgroundResource(2131231196);
            // defaultPeriod 1 pairs with these backgrounds; ContentTypeClickListener sets 12 and
            // swaps the two layout backgrounds.
            payActivity.defaultPeriod = 1;
            payActivity.layoutTwo.setBackgroundResource(2131231195);
            payActivity.dividerView.setBackgroundResource(2131231193);
            payActivity.purchaseButton.setText(payActivity.getResources().getString(2131886111));
            // The price line uses lastToken here, not lastOrderId, and stays unchanged when it is
            // null.
            if (payActivity.lastToken != null) {
               builder = new StringBuilder();
               builder.append(payActivity.getResources().getString(2131886556));
               builder.append(" ");
               builder.append(payActivity.getResources().getString(2131886557));
               builder.append(" ");
               builder.append(payActivity.lastToken);
               text = builder.toString();
               payActivity.priceView.setText(text);
            }
      }

   }
}
