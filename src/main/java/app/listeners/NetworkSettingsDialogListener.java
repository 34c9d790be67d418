/*
 * Handles a dialog button for one of two screens, chosen by mode. On Main_Activity it cancels the
 * dialog if the network is connected. Otherwise it leaves the dialog open and starts a system
 * settings screen, with networkSettingsOpened recording whether the connectivity panel was used.
 * On Group_HashTags_List_Activity it hides the keyboard and cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class NetworkSettingsDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final FragmentActivity target;

    public NetworkSettingsDialogListener(FragmentActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                Main_Activity activity = (Main_Activity) this.target;
                activity.loadAdsIfEnabled();
                // While there is no connection, the dialog stays open behind the settings screen.
                if (activity.isNetworkConnected()) {
                    dialogInterface.cancel();
                } else {
                    // The flag is reset first, so it ends true only on the panel path. For
                    // example, on SDK 28 general Settings opens and networkSettingsOpened stays
                    // false.
                    activity.networkSettingsOpened = false;
                    // the internet connectivity panel exists from API 29 on
                    if (Build.VERSION.SDK_INT >= 29) {
                        activity.startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
                        activity.networkSettingsOpened = true;
                    } else {
                        activity.startActivity(new Intent("android.settings.SETTINGS"));
                    }
                }
                return;
            }
            // ZoomInOrHashtagDialogListener uses this mode as the negative button of the hashtag
            // dialog.
            default: {
                Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) this.target;
                activity.hideKeyboard();
                dialogInterface.cancel();
                return;
            }
        }
    }
}
