package workers;

import app.listeners.DelayedActionRunnable;

import tat.example.ildar.seer.Main_Activity;

/**
 * Started on its own thread (kind 2) to request the second AdMob interstitial, 75 s after the
 * first one was shown. The flags were reset by the caller; the request is built on the UI thread.
 */
public final class InterstitialReloadWorker implements Runnable {
    public final int kind;
    public final Main_Activity activity;

    public InterstitialReloadWorker(int kind, Main_Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new DelayedActionRunnable(activity, 1));
        }
    }
}
