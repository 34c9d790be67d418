/*
 * Dialog item handler on the messages screen. It plays a click sound, sets
 * users_like_messages_are_loaded and opens My_Profile_Activity with a plain startActivity, so no
 * result comes back.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class OpenProfileDialogListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;

    public OpenProfileDialogListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        City_Messages_List_Activity activity = this.activity;
        activity.playClickSound();
        activity.users_like_messages_are_loaded = true;
        activity.startActivity(new Intent(activity, My_Profile_Activity.class));
    }
}
