/*
 * Handles a failed consent update by passing the error to a new MainLoadListener for the same map
 * screen, so startup goes on along the consent-error path.
 */
package consent;

import app.listeners.MainLoadListener;

import tat.example.ildar.seer.Main_Activity;

/**
 * The ad consent information of the map screen could not be updated (MultiTaskRunnable kind 0).
 * Startup goes on as after a consent form with an error (MainLoadListener).
 */
public final class ConsentFailureListener implements R3.b_2 {
    public final Main_Activity activity;

    public ConsentFailureListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(R3.f_2 error) {
        // A fresh MainLoadListener is made for each failure, so no listener state carries over
        // between calls.
        new MainLoadListener(activity).a(error);
    }
}
