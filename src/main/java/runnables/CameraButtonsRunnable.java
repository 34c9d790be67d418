/*
 * The run method itself only hands work to the UI thread, so it can be started from any thread;
 * all view changes happen inside the posted runnable. The confirm and reject buttons are set to
 * GONE so they no longer take space, and the seven map buttons become VISIBLE.
 */
package runnables;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 1: started on its own thread when a camera alert ends (Main_Activity.showCameraButtons with
 * show false). It puts back the map screen's side buttons in place of the confirm and reject
 * buttons, on the UI thread. keepLayout is set when the call comes from a configuration change,
 * which has already laid the buttons out again; the buttons' visibility is restored either way.
 */
public final class CameraButtonsRunnable implements Runnable {
    public final int kind;
    public final Main_Activity activity;
    public final boolean keepLayout;

    public CameraButtonsRunnable(int kind, Main_Activity activity, boolean keepLayout) {
        this.kind = kind;
        this.activity = activity;
        this.keepLayout = keepLayout;
    }

    @Override
    public final void run() {
        final Main_Activity activity = this.activity;
        // runOnUiThread runs the body at once when the caller is already on the UI thread, and
        // queues it on the main looper otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity may finish between posting and running; in that case its views are
                // left alone.
                if (activity.isFinishing()) {
                    return;
                }
                activity.confirmCameraButton.setVisibility(View.GONE);
                activity.rejectCameraButton.setVisibility(View.GONE);
                activity.followButton.setVisibility(View.VISIBLE);
                activity.sideButton1.setVisibility(View.VISIBLE);
                activity.sideButton2.setVisibility(View.VISIBLE);
                activity.sideButton5.setVisibility(View.VISIBLE);
                activity.sideButton3.setVisibility(View.VISIBLE);
                activity.sideButton6.setVisibility(View.VISIBLE);
                activity.sideButton4.setVisibility(View.VISIBLE);
            }
        });
    }
}
