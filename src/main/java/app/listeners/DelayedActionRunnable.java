/*
 * Runs one of three deferred UI actions chosen by actionId: show Main_Activity's progress bar,
 * prepare a banner request and start background work, or hide a TextView.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import tat.example.ildar.seer.Main_Activity;

public final class DelayedActionRunnable implements java.lang.Runnable {

    private final int actionId;
    private final KeyEvent.Callback target;

    public DelayedActionRunnable(KeyEvent.Callback target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                ((Main_Activity) this.target).progressBar.setVisibility(View.VISIBLE);
                break;

            case 1:
                {
                    Main_Activity activity = (Main_Activity) this.target;
                    // For an activity that is finishing, nothing happens: no request object is
                    // built and no thread is started.
                    if (!activity.isFinishing()) {
                        b2.f_2.a_2 adRequestBuilder = new b2.f_2.a_2();

                        activity.bannerRequest = new b2.f_2(adRequestBuilder);

                        // The new b2.f_2 is stored in bannerRequest before the thread starts, so
                        // it is already set when IndexedMainRunnable with action 1 runs.
                        new Thread(new IndexedMainRunnable(activity, 1)).start();
                    }
                }
                break;

            default:
                ((TextView) this.target).setVisibility(View.INVISIBLE);
        }
    }
}
