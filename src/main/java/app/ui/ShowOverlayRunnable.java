/*
 * Run switches on the kind and casts the target per kind: to an OverlayController for kind 0 and
 * to the map screen for kind 2. Both kinds only change views, so run must be on the UI thread.
 */
package app.ui;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 2: the first answer from the server (ConfigCallback) has arrived on the map screen; the
 * loading progress bar shown since startup is hidden, once (setupDone).
 * Kind 0 belongs to the overlay controller of the bundled library.
 */
public final class ShowOverlayRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ShowOverlayRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The target must be the OverlayController whose compactMode was just updated.
            case 0: {
                // The compact mode was just recomputed after a layout change; the views follow it.
                ((OverlayController) this.target).applyCompactMode();
                break;
            }
            case 2: {
                Main_Activity activity = (Main_Activity) this.target;
                // Both steps run in this order on every kind-2 run; INVISIBLE keeps the bar's
                // layout space.
                activity.setupDone = true;
                activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
