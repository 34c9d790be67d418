/*
 * Dialog button handler that picks its behaviour from the action code given at construction,
 * casting the host activity to match. Code 0 needs a Main_Activity: it calls loadAdsIfEnabled and
 * cancels the dialog. Any other code needs a Groups_List_Activity: it plays a click sound, sets
 * needsReload and starts My_Profile_Activity, leaving the dialog open.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class CancelOrProfileListener implements DialogInterface.OnClickListener {

    public final FragmentActivity host;
    /**
     * Any value other than 0 selects the profile branch, so the host must then be a
     * Groups_List_Activity or the cast throws ClassCastException.
     */
    public final int action;

    public CancelOrProfileListener(FragmentActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                Main_Activity activity = (Main_Activity) host;
                activity.loadAdsIfEnabled();
                dialog.cancel();
                return;
            }
            default: {
                final Groups_List_Activity activity = (Groups_List_Activity) host;
                final ArrayList groupList = Groups_List_Activity.groupList;
                activity.playClickSound();
                // The flag is raised before startActivity, so it is already true while the profile
                // screen is showing.
                activity.needsReload = true;
                activity.startActivity(new Intent(activity, My_Profile_Activity.class));
            }
        }
    }
}
