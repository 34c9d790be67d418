// Stands in for Play services' per-activity holder of task listeners under the shrunk name t3.z_2
// (i gets the activity's, j adds a listener); the stand-in only keeps the list.
package t3;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class z_2 {
    private static final WeakHashMap<Activity, z_2> HOLDERS = new WeakHashMap<>();
    public final List<p_2> listeners = new ArrayList<>();

    public static synchronized z_2 i(Activity activity) {
        return HOLDERS.computeIfAbsent(activity, a -> new z_2());
    }

    public synchronized void j(p_2 listener) {
        listeners.add(listener);
    }
}
