/*
 * Opens the system notification settings page for this app when the dialog button is clicked, but
 * only on Android API level 33 or higher; on older versions the click starts nothing.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.Cities_List_Activity;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final Cities_List_Activity activity;

    public NotificationSettingsClickListener(Cities_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Cities_List_Activity activity = this.activity;
        ArrayList arrayList = Cities_List_Activity.cityItems;
        activity.getClass();
        // The package extra tells the settings screen which app's notification page to show.
        if (Build.VERSION.SDK_INT >= 33) {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.addFlags(268435456);
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            activity.startActivity(intent);
        }
    }
}
