package app.listeners;

import mapmodel.MapMarker;
import maps.MapEvents;
import tat.example.ildar.seer.Main_Activity;

/**
 * The map screen's marker-click listener.
 */
public final class MainActivityBinderB implements MapEvents.MarkerListener {
    public final Main_Activity activity;

    public MainActivityBinderB(Main_Activity activity) {
        this.activity = activity;
    }

    /**
     * A tapped marker opens its sheet (Main_Activity.onMarkerSelected loads its info). Returning
     * false keeps the map's own handling of the tap.
     */
    @Override
    public final boolean onMarkerClick(MapMarker marker) {
        activity.onMarkerSelected(marker);
        return false;
    }
}
