// Stands in for the shrinker-made helper androidx.appcompat.widget.h0_2: b stores a string set in
// preferences.
package androidx.appcompat.widget;

import android.content.SharedPreferences;

import java.util.Set;

public final class h0_2 {
    public static void b(SharedPreferences prefs, String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }
}
