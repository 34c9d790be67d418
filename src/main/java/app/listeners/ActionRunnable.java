/*
 * Runs one of three deferred actions chosen by actionId: redraw the map markers on Main_Activity,
 * start its media player, or hide a TextView.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import tat.example.ildar.seer.Main_Activity;

public final class ActionRunnable implements Runnable {

    private final int actionId;
    private final KeyEvent.Callback target;

    public ActionRunnable(KeyEvent.Callback target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        // The type of target must match actionId: 0 and 1 cast it to Main_Activity, and every
        // other value casts it to TextView, so a mismatch throws ClassCastException.
        switch (this.actionId) {
            case 0:
                {
                    Main_Activity activity = (Main_Activity) this.target;
                    activity.drawMarkers();
                    break;
                }

            case 1:
                ((Main_Activity) this.target).mediaPlayer.start();
                break;
            default:
                ((TextView) this.target).setVisibility(View.INVISIBLE);
                break;
        }
    }
}
