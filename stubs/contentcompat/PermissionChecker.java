// Stands in for AndroidX ContextCompat's permission check under the invented name
// contentcompat.PermissionChecker (check = checkSelfPermission).
package contentcompat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
