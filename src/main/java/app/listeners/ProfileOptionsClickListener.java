/*
 * Handles two clicks chosen by kind. Kind 0 runs the ad step on Main_Activity and opens the
 * profile for listItemId4. Any other kind shows, on Other_Profile_Activity, a two-item options
 * dialog for the viewed user. ReportOrBlockClickListener acts on the chosen item. The target must
 * match the kind, or the cast throws.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.profile.listeners.ReportOrBlockClickListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class ProfileOptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentActivity target;

    public ProfileOptionsClickListener(FragmentActivity target, int kind) {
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
                activity.openProfile(activity.listItemId4);
                return;
            }
            default: {
                Other_Profile_Activity activity = (Other_Profile_Activity) target;
                int zeroId2 = Other_Profile_Activity.INITIAL_STATE;
                activity.playClickSound();
                // avatarName is copied into errorMessage before the dialog opens, so errorMessage
                // already holds it when an item is picked.
                activity.errorMessage = activity.avatarName;
                String message = activity.getResources().getString(R.string.report_string);
                // The second label follows the current state: unblock when isBlocked is true,
                // block otherwise. The report item is index 0 and the toggle is index 1.
                String toggle = activity.isBlocked
                        ? activity.getResources().getString(R.string.action_unblock)
                        : activity.getResources().getString(R.string.action_block);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setItems(new String[]{message, toggle}, new ReportOrBlockClickListener(activity));
                builder.setCancelable(true);
                builder.create().show();
                return;
            }
        }
    }
}
