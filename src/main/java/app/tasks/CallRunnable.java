/*
 * Run switches on the kind; for kind 3 the target is a ProfileCallback, and the map screen is
 * reached through its owner's activity field.
 */
package app.tasks;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.ProfileCallback;

/**
 * Kind 3: the marker info has arrived (DeferredUploadRunnable, UI thread). The progress bar is
 * hidden and the marker sheet is opened (state 3, expanded) before showMarkerInfo fills it.
 * Other kinds belong to other screens.
 */
public final class CallRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                Main_Activity activity = ((ProfileCallback) this.target).owner.activity;
                activity.progressBar.setVisibility(View.INVISIBLE);
                // When the sheet behaviour is absent, only the progress bar is hidden and no sheet
                // state is set.
                if (activity.bottomSheetBehavior != null) {
                    activity.bottomSheetBehavior.setState(3);
                }
                break;
            }
            default:
                break;
        }
    }
}
