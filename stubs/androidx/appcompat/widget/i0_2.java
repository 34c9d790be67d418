// Stands in for the shrinker-made helper androidx.appcompat.widget.i0_2: b reads a string set
// from preferences (an empty set when the key is absent).
package androidx.appcompat.widget;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class i0_2 {
    public static Set<String> b(SharedPreferences prefs, String key) {
        return prefs.getStringSet(key, new HashSet<String>());
    }
}
