/*
 * Turns on vibration for the given notification channel in one static call.
 */
package app.listeners;

import android.app.NotificationChannel;

public final class ChannelVibrationHelper {

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
