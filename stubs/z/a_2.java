// Stands in for AndroidX ContextCompat under the shrunk name z.a_2 (a = checkSelfPermission).
package z;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
