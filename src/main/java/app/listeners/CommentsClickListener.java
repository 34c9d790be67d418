/*
 * Dispatches a click by kind. Kind 0 opens the profile for Main_Activity.listItemId1. Any other
 * kind lets Group_Comments_List_Activity open its edit dialog only when an account exists and the
 * terms flag is accepted.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Consolidated click listener for multiple activities.
 * kind=0: Main_Activity.loadAdsIfEnabled + openProfile
 * other kinds: Group_Comments_List_Activity.showEditDialog
 */
public final class CommentsClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch, and host must be the class that branch casts to; otherwise a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final FragmentActivity host;

    public CommentsClickListener(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            ((Main_Activity) host).loadAdsIfEnabled();
            ((Main_Activity) host).openProfile(((Main_Activity) host).listItemId1);
            break;
            default:
            Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) host;
            // A null account shows a one-button dialog whose positive button gets
            // DialogClickListener kind 1, and neither the edit nor the terms dialog opens.
            if (commentsActivity.account != null) {
                // The edit dialog opens only when "termsofuse" is stored and equals 1. A missing
                // key or any other stored value, such as 0 or 2, leads to showTermsDialog instead.
                if (commentsActivity.prefs.contains("termsofuse") && commentsActivity.prefs.getInt("termsofuse", 0) == 1) {
                    commentsActivity.showEditDialog();
                } else {
                    commentsActivity.showTermsDialog();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(commentsActivity);
                builder.setTitle(2131886660);
                builder.setMessage(commentsActivity.getResources().getString(2131886119));
                builder.setPositiveButton(2131886536, new DialogClickListener(commentsActivity, 1)).create().show();
            }
            break;
        }
    }
}
