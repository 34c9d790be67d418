/*
 * Runs UI-thread work picked by kind on a stored target. Kind 1 starts loading the map screen's
 * interstitial unless that screen is already closing, and hands the result to a callback bound to
 * the same activity.
 */
package actions;

import app.listeners.InterstitialLoadCallback;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 1: the map screen's AdMob interstitial request, on the UI thread (IndexedMainRunnable
 * kind 1): it loads with the request built by DelayedActionRunnable, and InterstitialLoadCallback
 * keeps the loaded ad. Other kinds belong to other screens.
 */
public final class IndexedUiAction implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedUiAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) this.target;
                // When the screen is already finishing, no request is made, so a load is never
                // started for a closing activity.
                if (!activity.isFinishing()) {
                    // The load reuses the screen's shared bannerRequest, and
                    // InterstitialLoadCallback is given the activity so the loaded ad is kept
                    // there.
                    k2.a_2.b(activity, "ca-app-pub-0000000000000000/0000000000", activity.bannerRequest,
                            new InterstitialLoadCallback(activity));
                }
                break;
            }
            default:
                break;
        }
    }
}
