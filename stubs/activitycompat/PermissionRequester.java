// Stands in for AndroidX ActivityCompat under the invented name activitycompat.PermissionRequester
// (request = requestPermissions).
package activitycompat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionRequester {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
