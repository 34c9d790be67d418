/*
 * Handles a click by branching on an action code and casting the held activity to the matching
 * type. Code 0 hides the main screen's camera buttons, sets skipNextAlert and sends an unconfirm
 * request with the alerted marker's coordinates as text. Any other code finishes the hashtag map
 * screen.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class FinishActionListener implements View.OnClickListener {
    public final int action;
    public final FragmentActivity target;

    public FinishActionListener(FragmentActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Activity activity = (Main_Activity) target;
            ((Main_Activity) activity).loadAdsIfEnabled();
            ((Main_Activity) activity).cameraButtonsShown = false;
            ((Main_Activity) activity).skipNextAlert = true;
            ((Main_Activity) activity).showCameraButtons(false, true);
            // The inner request is created on this activity and sent with alertLat and alertLon
            // turned into strings by String.valueOf; for example, 55.79 becomes "55.79".
            Main_Activity.UnconfirmMarkerRequest.send(((Main_Activity) activity).new UnconfirmMarkerRequest(), String.valueOf(((Main_Activity) activity).alertLat), String.valueOf(((Main_Activity) activity).alertLon));
                break;
            }
            default: {
                Activity activity = (Group_HashTag_Map_Activity) target;
        int unusedConst = Group_HashTag_Map_Activity.UNUSED_CONST;
        activity.finish();
                break;
            }
        }
    }
}
