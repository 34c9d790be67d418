/*
 * Assigns a sound URI to a notification channel, with null audio attributes.
 */
package app.listeners;

import android.app.NotificationChannel;
import android.net.Uri;

public final class ChannelSounds {

    public static void setChannelSound(NotificationChannel channel, Uri uri) {
        channel.setSound(uri, null);
    }
}
