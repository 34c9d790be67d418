/*
 * Builds the app's main notification channel with a fixed id and high importance, using the
 * caller's name as its label.
 */
package compat;

import android.app.NotificationChannel;

public final class NotificationChannels {

    /**
     * The app's main notification channel, named from app_name; the silent one made by
     * NotificationChannelFactory has the fixed id "channel.2". Importance 4 is
     * NotificationManager.IMPORTANCE_HIGH. Call only from API 26.
     */
    public static NotificationChannel create(String channelName) {
        return new NotificationChannel("channel.1", channelName, 4);
    }
}
