/*
 * Handles a click for one of two screens, chosen by mode. On Main_Activity it advances cameraMode
 * and updates followButton's background and followMode. When entering mode 2 with locationReady,
 * it also moves the camera to the saved position. On Group_HashTags_List_Activity it shows an
 * AlertDialog whose only button is handled by DeleteCommentDialogListener in mode 1.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import app.handlers.DeleteCommentDialogListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class MapModeClickListener implements View.OnClickListener {

    /**
     * Mode 0 expects target to be a Main_Activity; any other value expects a
     * Group_HashTags_List_Activity.
     */
    public final int mode;

    public final FragmentActivity target;

    public MapModeClickListener(FragmentActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Main_Activity activity = (Main_Activity) this.target;
                activity.loadAdsIfEnabled();
                int locationMode = activity.cameraMode;
                // steps through the location modes: 3 -> 1 -> 2 -> next
                if (locationMode == 3) {
                    activity.cameraMode = 1;
                    activity.followButton.setBackgroundResource(2131231009);
                    activity.followMode = false;
                } else if (locationMode == 1) {
                    activity.cameraMode = 2;
                    activity.followButton.setBackgroundResource(2131231012);
                    activity.followMode = true;
                    if (activity.locationReady) {
                        activity.moveCamera(new LatLng(activity.latitude, activity.longitude), 0.0F,
                                activity.zoom, activity.tilt);
                    }
                } else if (locationMode == 2) {
                    // For mode 2 the next state is decided entirely inside returnToFollow.
                    activity.returnToFollow();
                }
                activity.showPendingMessage();
                return;
            }
            default: {
                Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(2131886735);
                String message = activity.getResources().getString(2131886122);
                builder.setMessage(message);
                // Only a positive button is set; its listener receives the activity and mode 1.
                builder.setPositiveButton(2131886536, new DeleteCommentDialogListener(activity, 1));
                builder.create().show();
                return;
            }
        }
    }
}
