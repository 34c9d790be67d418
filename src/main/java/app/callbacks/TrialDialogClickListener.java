/*
 * Handles the trial button of the locked-tab dialog: it plays the click sound, shows a rewarded
 * ad, cancels the dialog and returns to the first tab.
 */
package app.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class TrialDialogClickListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;

    public TrialDialogClickListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        City_Messages_List_Activity activity = this.activity;
        ArrayList arrayList = City_Messages_List_Activity.messages;
        activity.playClickSound();
        activity.showRewardedAd();
        dialogInterface.cancel();
        // isChecked tells the reward handlers to set verified when the ad pays out, and refreshing
        // is cleared so DialogCancelListener no longer acts on this switch.
        activity.isChecked = true;
        activity.refreshing = false;
        activity.tabLayout.selectTab(activity.firstTab, true);
    }
}
