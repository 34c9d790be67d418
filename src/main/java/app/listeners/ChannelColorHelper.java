/*
 * Sets the given notification channel's light colour to red in one static call.
 */
package app.listeners;

import android.app.NotificationChannel;
import android.graphics.Color;

public final class ChannelColorHelper {

    public static void setLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }
}
