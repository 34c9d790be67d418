/*
 * Moves an interstitial-ad request from a worker thread onto the activity's UI thread. Both kinds
 * post the same DelayedActionRunnable step 1, but kind 2 does so only while the activity is not
 * finishing.
 */
package workers;

import app.listeners.DelayedActionRunnable;

import tat.example.ildar.seer.Main_Activity;

/**
 * Started on its own thread from a location tick (kind 1) to request the AdMob interstitial. The
 * request itself is built on the UI thread by DelayedActionRunnable kind 1, the same step
 * loadAdsIfEnabled posts. Kind 2: started on its own thread to request the second AdMob
 * interstitial, 75 s after the first one was shown; the flags were reset by the caller, and the
 * request is posted only while the screen is not finishing.
 */
public final class InterstitialWorker implements Runnable {
    /**
     * Only the value 2 is told apart in run; any other value takes the default branch and posts
     * without checking the activity.
     */
    public final int kind;
    public final Main_Activity activity;

    public InterstitialWorker(int kind, Main_Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                // Skips the post once the activity is finishing, so no request is queued for a
                // screen that is going away.
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(new DelayedActionRunnable(activity, 1));
                }
                break;
            default:
                activity.runOnUiThread(new DelayedActionRunnable(activity, 1));
                break;
        }
    }
}
