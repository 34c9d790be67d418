/*
 * Derives one numeric id string from the device's ANDROID_ID and Build.SERIAL. Only the digits of
 * each are kept, each part falls back to 0 when it is missing or unreadable, and the sum is put
 * through a fixed formula. Every public method simply returns getUserId.
 */
package identity;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

/**
 * The user id the app sends as user_id: derived from the device (ANDROID_ID and Build.SERIAL) the
 * same way as Main_Activity.deviceRegId, so it stays the same across sign-ins on one device. The
 * code reads it under several helper and method names; they all come here.
 */
public class UserIds {
    public static String getUserId(ContentResolver contentResolver) {
        long serialNumber = 0L;
        long androidIdNumber;
        try {
            // The setting is read twice, once for the null check and once to parse it.
            if (Settings.Secure.getString(contentResolver, "android_id") != null) {
                // Non-digits are stripped first, so "a1b2" becomes "12". A value with no digits
                // leaves "", which parseLong rejects.
                androidIdNumber = Long.parseLong(Settings.Secure.getString(contentResolver, "android_id")
                        .replaceAll("[^0-9]+", ""));
            } else {
                androidIdNumber = 0L;
            }
        } catch (NumberFormatException e) {
            androidIdNumber = 0L;
        }
        try {
            String serial = Build.SERIAL;
            if (serial != null) {
                // The serial gets the same digit stripping. It stays 0 when null or unparsable,
                // because the catch below leaves the default as it is.
                serialNumber = Long.parseLong(serial.replaceAll("[^0-9]+", ""));
            }
        } catch (NumberFormatException e) {
        }
        // For example, androidId digits 12 and serial 0 give (0 + 12 + 777) × 12 + 1000000 =
        // 1009468. The arithmetic is on longs and wraps silently if the inputs are very large.
        return String.valueOf((serialNumber + androidIdNumber + 777L) * 12L + 1000000L);
    }

    /**
     * The named entry points below all return getUserId unchanged, so they all give the same id.
     */
    public static String fromResolver(ContentResolver contentResolver) {
        return getUserId(contentResolver);
    }

    public static String read(ContentResolver contentResolver) {
        return getUserId(contentResolver);
    }

    public static String readUserId(ContentResolver contentResolver) {
        return getUserId(contentResolver);
    }

    public static String get(ContentResolver contentResolver) {
        return getUserId(contentResolver);
    }

    public static String getId(ContentResolver contentResolver) {
        return getUserId(contentResolver);
    }

    public static String getDeviceId(ContentResolver contentResolver) {
        return getUserId(contentResolver);
    }

    public static String getAndroidId(ContentResolver contentResolver) {
        return getUserId(contentResolver);
    }
}
