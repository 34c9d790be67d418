/*
 * Runs UI-thread clean-up picked by kind. Kind 1 ends a purchase restore on the map screen, and
 * kind 2 hides the change screen's progress. In both cases the activity is reached through the
 * callback stored as the target, whose type must match the kind.
 */
package androidx.activity;

import android.view.View;

import app.listeners.PurchaseQueryResponseListener;

/**
 * Kind 1: purchases were being restored on the map screen and none was found
 * (PurchaseQueryResponseListener); the restore ends and its progress bar is hidden, on the UI
 * thread. Other kinds belong to other screens.
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                tat.example.ildar.seer.Main_Activity activity = ((PurchaseQueryResponseListener) this.target).activity;
                // The flag is cleared together with hiding the bar, so the screen's restore state
                // and what it shows agree.
                activity.restoringPurchases = false;
                activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            case 2:
                // The change screen's small image upload failed (GroupChangeRetryCallback).
                ((tat.example.ildar.seer.groups.GroupChangeRetryCallback) this.target).target.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
