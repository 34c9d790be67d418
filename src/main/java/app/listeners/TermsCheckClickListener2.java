/*
 * Handles a click by kind. Kind 0 opens the profile in listItemId8 on a Main_Activity. Any other
 * kind guards message creation in a City_Messages_List_Activity. With no acct it shows an alert
 * whose button opens the profile through OpenProfileDialogListener; with an acct it creates the
 * message only after the terms were accepted, and otherwise shows the terms dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.OpenProfileDialogListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class TermsCheckClickListener2 implements View.OnClickListener {
   public final int kind;
   public final FragmentActivity host;

   public TermsCheckClickListener2(FragmentActivity host, int kind) {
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
            mainActivity.openProfile(mainActivity.listItemId8);
            break;
         default:
            City_Messages_List_Activity messagesActivity = (City_Messages_List_Activity)host;
            if (messagesActivity.acct != null) {
               // Terms of use must be accepted before a message can be created
               if (messagesActivity.preferences.contains("termsofuse") && messagesActivity.preferences.getInt("termsofuse", 0) == 1) {
                  messagesActivity.createMessage();
               } else {
                  messagesActivity.showTermsDialog();
               }
            } else {
               AlertDialog.Builder builder = new AlertDialog.Builder(messagesActivity);
               builder.setTitle(2131886660);
               String text = messagesActivity.getResources().getString(2131886119);
               builder.setMessage(text);
               // Only a positive button is set.
               builder.setPositiveButton(2131886536, new OpenProfileDialogListener(messagesActivity));
               builder.create().show();
            }
      }

   }
}
