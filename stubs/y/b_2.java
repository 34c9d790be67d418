// Stands in for AndroidX ActivityCompat under the shrunk name y.b_2 (c = requestPermissions).
package y;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class b_2 {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
