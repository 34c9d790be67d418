// Stands in for AndroidX ContextCompat under the invented name compat.ContextHelper
// (checkPermission = checkSelfPermission, Colors.get = getColor, LOCK = its lock object).
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextHelper {
    public static final Object LOCK = new Object();

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static final class Colors {
        public static int get(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
