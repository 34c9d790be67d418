/*
 * Builds a notification channel with id "channel.2", the given name and importance 4,
 * NotificationManager.IMPORTANCE_HIGH.
 */
package app.listeners;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static NotificationChannel createChannel(String channelName) {
        return new NotificationChannel("channel.2", channelName, 4);
    }
}
