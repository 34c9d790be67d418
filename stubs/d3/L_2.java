// Stands in for UMP's helper (shrunk name d3.L_2) that removes the given keys from the default
// shared preferences.
package d3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

public final class L_2 {
    public static void b(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
