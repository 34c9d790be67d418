/*
 * Turns on lights for the given notification channel in one static call.
 */
package app.listeners;

import android.app.NotificationChannel;

public final class ChannelLightHelper {

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }
}
