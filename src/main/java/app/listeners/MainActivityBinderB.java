package app.listeners;

import maps.MapEvents;
import tat.example.ildar.seer.Main_Activity;

/**
 * Only keeps the Main_Activity reference and overrides no methods here.
 */
public final class MainActivityBinderB implements MapEvents.MarkerListener {
    public final Main_Activity activity;

    public MainActivityBinderB(Main_Activity activity) {
        this.activity = activity;
    }
}
