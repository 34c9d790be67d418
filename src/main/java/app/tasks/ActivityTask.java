/*
 * The target is the screen, and for kind 2 the argument is the SupportMapFragment; run casts both
 * to those types, so a mismatched pair throws ClassCastException.
 */
package app.tasks;

import com.google.android.gms.maps.SupportMapFragment;

import app.listeners.MapReadyCallback;

import tat.example.ildar.seer.Main_Activity;

/**
 * Work posted to the UI thread of a screen; the kind names the work.
 * Kind 2 with a Main_Activity: the map fragment has been found (UiTaskRunnable kind 0), and the
 * map is requested from it; MapReadyCallback sets the map up when it is ready.
 * Other kinds belong to other screens.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ActivityTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                Main_Activity activity = (Main_Activity) this.target;
                // A finishing activity gets no map request, so MapReadyCallback is never attached
                // to a screen that is closing.
                if (!activity.isFinishing()) {
                    ((SupportMapFragment) this.argument).getMapAsync(new MapReadyCallback(activity));
                }
                break;
            }
            default:
                break;
        }
    }
}
