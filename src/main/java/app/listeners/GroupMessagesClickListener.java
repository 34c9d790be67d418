/*
 * Handles two clicks chosen by kind. Kind 0 runs the ad step on Main_Activity and opens the
 * profile for listItemId9. Any other kind guards writing a message in
 * Group_Messages_List_Activity, checking three conditions in order. Without an account it shows
 * the info dialog, and without accepted terms it shows the terms dialog. If the user does not
 * follow the group, a dialog asks them to follow first. Only when all three pass does the
 * create-message screen open. The target must match the kind, or the cast throws.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.ChoiceClickListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class GroupMessagesClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentActivity target;

    public GroupMessagesClickListener(FragmentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FragmentActivity target = this.target;
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                activity.loadAdsIfEnabled();
                activity.openProfile(activity.listItemId9);
                return;
            }
            default: {
                Group_Messages_List_Activity activity = (Group_Messages_List_Activity) target;
                if (activity.account != null) {
                    // Terms count as accepted only when the termsofuse preference exists and
                    // equals 1; a missing key or any other value shows the terms dialog.
                    if (activity.prefs.contains("termsofuse") && activity.prefs.getInt("termsofuse", 0) == 1) {
                        if (activity.isGroupFollowed(activity.groupId)) {
                            activity.openCreateMessage();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(R.string.follow_first);
                            builder.setMessage(activity.getResources().getString(R.string.dialog_close));
                            builder.setPositiveButton(R.string.action_ok, new ChoiceClickListener(1));
                            builder.create().show();
                        }
                    } else {
                        activity.showTermsDialog();
                    }
                } else {
                    activity.showInfoDialog();
                }
            }
        }
    }
}
