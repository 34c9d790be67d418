/*
 * Plays the click sound on the comments screen, sets profileChanged on the activity and starts
 * My_Profile_Activity. The dialog is not cancelled by this handler.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** Opens the user's own profile from the comments screen. */
public final class ProfileOpenDialogListener implements DialogInterface.OnClickListener {
    public final City_Comments_List_Activity activity;

    public ProfileOpenDialogListener(City_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList list = City_Comments_List_Activity.comments;
        City_Comments_List_Activity activity = this.activity;
        activity.playClickSound();
        // Set before startActivity, so the flag is already true when the comments screen comes
        // back to the front.
        activity.profileChanged = true;
        Intent intent = new Intent(activity, My_Profile_Activity.class);
        activity.startActivity(intent);
    }
}
