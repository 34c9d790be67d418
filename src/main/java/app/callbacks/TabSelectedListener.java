/*
 * Switches the city messages screen between its normal and VIP message lists when a tab is chosen.
 * The tab at position 1 needs verified. Without it, a dialog offers paying or a trial, and
 * refreshing marks the switch as pending. With it, vipStatus becomes "1" and messages reload. Any
 * other tab sets vipStatus back to "0" and reloads, but only for verified users.
 */
package app.callbacks;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final City_Messages_List_Activity activity;

    public TabSelectedListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        City_Messages_List_Activity activity;
        if (tab.getPosition() == 1) {
            activity = this.activity;
            if (!activity.verified) {
                AlertDialog.Builder aVar = new AlertDialog.Builder(activity);
                aVar.setTitle(2131886727);
                aVar.setMessage(2131886150);
                AlertDialog.Builder negativeButton = aVar.setPositiveButton(2131886157, new PayDialogClickListener(activity)).setNegativeButton(2131886177, new TrialDialogClickListener(activity));
                DialogCancelListener dialogCancelListener = new DialogCancelListener(activity);
                negativeButton.setOnCancelListener(dialogCancelListener);
                aVar.create().show();
                // refreshing stays true while the dialog is open; DialogCancelListener reads it,
                // and PayDialogClickListener and TrialDialogClickListener clear it after moving
                // back to the first tab.
                activity.refreshing = true;
                return;
            }
            // "1" is the value RepostRunnable later sends as vip_status, so requests from this
            // screen carry the VIP choice.
            activity.vipStatus = "1";
            activity.showToast(activity.getResources().getString(2131886788));
            activity.ReloadMessages();
            activity.refreshing = false;
            return;
        }
        activity = this.activity;
        // Unverified users never get vipStatus "1" from this listener, so leaving the second tab
        // changes nothing for them.
        if (activity.verified) {
            activity.vipStatus = "0";
            activity.showToast(activity.getResources().getString(2131886662));
            activity.ReloadMessages();
            activity.refreshing = false;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
