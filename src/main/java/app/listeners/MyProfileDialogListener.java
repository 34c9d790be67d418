/*
 * Dialog button handler that runs the ad step, sets menuFlag on Main_Activity and starts
 * My_Profile_Activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class MyProfileDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public MyProfileDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Main_Activity main = activity;
        main.loadAdsIfEnabled();
        // menuFlag is set before startActivity and stays true afterwards; this handler never
        // resets it.
        main.menuFlag = true;
        Intent intent = new Intent(main, My_Profile_Activity.class);
        main.startActivity(intent);
    }
}
