/*
 * Grants what a watched rewarded ad earns on the city messages screen. After a toast, it uses two
 * pending flags on the activity to decide what to unlock and records the time of the grant in the
 * activity's preferences.
 */
package app.callbacks;

import android.widget.Toast;

import java.util.ArrayList;

import rewards.RewardListener;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class RewardGrantTask implements RewardListener {
    public final City_Messages_List_Activity activity;

    public RewardGrantTask(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRewardEarned() {
        City_Messages_List_Activity activity = this.activity;
        ArrayList arrayList = City_Messages_List_Activity.messages;
        Toast.makeText(activity, activity.getResources().getString(2131886300), 0).show();
        // isLoaded marks a pending paid filter unlock; it is cleared after use so a second reward
        // doesn't grant it again.
        if (activity.isLoaded) {
            activity.paidUser = true;
            activity.preferences.edit().putLong("expiredMilliseconds", System.currentTimeMillis()).apply();
            activity.isLoaded = false;
        }
        // isChecked is set by TrialDialogClickListener, so a reward after choosing the trial sets
        // verified and stores expiredVIPMilliseconds.
        if (activity.isChecked) {
            activity.verified = true;
            activity.preferences.edit().putLong("expiredVIPMilliseconds", System.currentTimeMillis()).apply();
            activity.isLoaded = false;
        }
    }
}
