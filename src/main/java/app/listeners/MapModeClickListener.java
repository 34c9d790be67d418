package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import app.handlers.DeleteCommentDialogListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class MapModeClickListener implements View.OnClickListener {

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
                int locationMode = activity.locationMode;
                // steps through the location modes: 3 -> 1 -> 2 -> next
                if (locationMode == 3) {
                    activity.locationMode = 1;
                    activity.locationModeButton.setBackgroundResource(2131231009);
                    activity.followLocation = false;
                } else if (locationMode == 1) {
                    activity.locationMode = 2;
                    activity.locationModeButton.setBackgroundResource(2131231012);
                    activity.followLocation = true;
                    if (activity.hasLocation) {
                        activity.animateCameraTo(new LatLng(activity.lastLatitude, activity.lastLongitude), 0.0F,
                                activity.cameraZoom, activity.cameraTilt);
                    }
                } else if (locationMode == 2) {
                    activity.advanceLocationMode();
                }
                activity.handlePendingToast();
                return;
            }
            default: {
                Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.c(2131886735);
                String message = activity.getResources().getString(2131886122);
                builder.a.f = message;
                builder.setPositiveButton(2131886536, new DeleteCommentDialogListener(activity, 1));
                builder.create().show();
                return;
            }
        }
    }
}
