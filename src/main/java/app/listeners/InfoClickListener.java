/*
 * Handles clicks for two screens, chosen by mode. Mode 0 loads ads if enabled, then shows a dialog
 * with the selected marker's id and coordinates, a positive DialogClickListener button and a
 * negative ChoiceDialogListener button. Any other mode opens the profile for the group activity's
 * current userId and userType. The owner's type must match the mode, or the cast throws.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class InfoClickListener implements View.OnClickListener {

    public final int mode;
    public final FragmentActivity owner;

    public InfoClickListener(FragmentActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                Main_Activity a = (Main_Activity) owner;
                
                a.loadAdsIfEnabled();

                AlertDialog.Builder builder = new AlertDialog.Builder(a);
                View dialogView = View.inflate(a, 2131558465, null);

                TextView tvId = dialogView.findViewById(2131362374);
                TextView tvLatLng = dialogView.findViewById(2131362373);
                
                // The coordinates appear as latitude, one space, then longitude; 55.7 and 49.1
                // show as "55.7 49.1". A null selectedMarkerPosition throws here.
                tvId.setText("Id: " + a.selectedMarkerPosId);
                tvLatLng.setText(a.selectedMarkerPosition.latitude + " " + a.selectedMarkerPosition.longitude);
                
                builder.setView(dialogView);
                
                // setPositiveButton returns the same builder, so both buttons end up on the dialog
                // created below.
                AlertDialog.Builder posBuilder = builder.setPositiveButton(2131886349, new DialogClickListener(a, 0));
                
                String buttonText = a.getResources().getString(2131886175);
                ChoiceDialogListener listener = new ChoiceDialogListener(a, 0);
                
                // The negative button is set on the builder returned by setPositiveButton, with a
                // resource string and a ChoiceDialogListener in mode 0.
                posBuilder.setNegativeButton(buttonText, listener);
                
                builder.create().show();
                break;
            }
            
            // This branch does the same as the non-zero branch of TermsClickListener.
            default: {
                Group_Comments_List_Activity a = (Group_Comments_List_Activity) owner;
                a.openProfile(a.userId, a.userType);
                break;
            }
        }
    }
}
