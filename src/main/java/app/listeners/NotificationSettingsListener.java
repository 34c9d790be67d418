/*
 * Dialog button handler that, on Android 13 (TIRAMISU) and above, opens the system notification
 * settings page for this app. On older versions the click does nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import tat.example.ildar.seer.Main_Activity;

public final class NotificationSettingsListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public NotificationSettingsListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start as its own task, and
            // EXTRA_APP_PACKAGE selects which app's page is shown.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            context.startActivity(intent);
        }
    }
}
