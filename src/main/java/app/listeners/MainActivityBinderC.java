/*
 * Ties a Main_Activity to the map's camera events; the class itself adds only the stored activity
 * reference.
 */
package app.listeners;

import maps.MapEvents;
import tat.example.ildar.seer.Main_Activity;

public final class MainActivityBinderC implements MapEvents.CameraListener {
    public final Main_Activity activity;

    public MainActivityBinderC(Main_Activity activity) {
        this.activity = activity;
    }
}
