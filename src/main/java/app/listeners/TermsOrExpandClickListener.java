/*
 * Handles two clicks chosen by kind. Kind 0 closes the terms dialog on Main_Activity, sets
 * termsCheckPending and opens Terms_Of_Use_Activity. Any other kind toggles a group row's
 * description between fullDescription and the short text with an ellipsis. It flips the activity's
 * expanded flag and the read-more label to match.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import textutil.TextJoiner;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class TermsOrExpandClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object dialog;

    public TermsOrExpandClickListener(Object target, int kind, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // The local names shift the fields: target holds the dialog or row holder, and title holds
        // the constructor's target, which is the activity or the adapter.
        Object target = this.dialog;
        Object title = this.target;
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) title;
                AppCompatDialog alert = (AlertDialog) target;
                activity.getClass();
                alert.dismiss();
                activity.termsCheckPending = true;
                Intent intent = new Intent(activity, Terms_Of_Use_Activity.class);
                activity.startActivity(intent);
                return;
            }
            default: {
                Group_Messages_List_Activity.GroupInfoAdapter membersAdapter =
                        (Group_Messages_List_Activity.GroupInfoAdapter) title;
                Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder row =
                        (Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder) target;
                Group_Messages_List_Activity activity = membersAdapter.outer;
                // expanded is stored on the activity, not the row, so all rows built with this
                // activity share one state. Each click shows the opposite of the state before it.
                if (!activity.expanded) {
                    activity.expanded = true;
                    row.readMoreText.setText(activity.getResources().getString(R.string.button_collapse));
                    String text = activity.fullDescription;
                    row.descriptionText.setText(text);
                } else {
                    activity.expanded = false;
                    row.readMoreText.setText(activity.getResources().getString(R.string.button_expand));
                    // The collapsed text is built by TextJoiner.join from shortDescription and the
                    // three dots.
                    String text2 = TextJoiner.join(new StringBuilder(), activity.shortDescription, "...");
                    row.descriptionText.setText(text2);
                }
            }
        }
    }
}
