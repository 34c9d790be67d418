/*
 * Registered as the callback of a Pay_Activity launch, it only ever sets three of the messages
 * screen's flags to true. It never sets them back, so any other outcome keeps the state the screen
 * already had.
 */
package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Result of Pay_Activity started from City_Messages_List_Activity. Only RESULT_OK with payStat 1
 * (a completed purchase) unlocks the radius and the VIP tab and turns ads off, as paystatus 1 does
 * when the screen opens.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final City_Messages_List_Activity activity;

    public ActivityResultHandler(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK.
        if (result.getResultCode() == -1 && result.getData() != null
                && result.getData().getIntExtra("payStat", 0) == 1) {
            // getIntExtra defaults to 0, so a result without payStat counts as no purchase.
            activity.paidUser = true;
            activity.verified = true;
            activity.ads_disabled = true;
        }
    }
}
