/*
 * Only kind 2 acts. While the hashtag map screen is still open, it requests the map from the
 * fragment with a MapReadyCallback bound to that activity. Other kinds and finishing screens do
 * nothing.
 */
package app.maps;

import com.google.android.gms.maps.SupportMapFragment;

import app.handlers.MapReadyCallback;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

/**
 * UI-thread work with a found map fragment; the kind names the screen.
 * Kind 2: the hashtag map (HashTagMapFragmentRunnable): the map is requested from the fragment and
 * MapReadyCallback sets it up when it is ready.
 */
public final class MapFragmentRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final SupportMapFragment fragment;

    public MapFragmentRunnable(Object target, int kind, SupportMapFragment fragment) {
        this.target = target;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                Group_HashTag_Map_Activity activity = (Group_HashTag_Map_Activity) this.target;
                if (!activity.isFinishing()) {
                    // getMapAsync returns at once and calls the callback on the main thread when
                    // the map is ready, so no map setup happens inside this run.
                    this.fragment.getMapAsync(new MapReadyCallback(activity));
                }
                break;
            }
            default:
                break;
        }
    }
}
