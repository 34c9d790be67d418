/*
 * Runnable with two jobs chosen by kind. Kind 0 switches Main_Activity's map controls: it hides
 * button and locationSetup and shows the recenter, zoom, speed, stop, menu and settings controls.
 * Any other kind resets City_Messages_List_Activity's list: it marks the service as not loaded,
 * clears the messages and sets the adapter again.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class VisibilityRunnable implements Runnable {
    public final int kind;
    public final FragmentActivity target;

    public VisibilityRunnable(FragmentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        FragmentActivity target = this.target;
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                activity.button.setVisibility(View.GONE);
                activity.locationSetup.setVisibility(View.GONE);
                activity.recenterButton.setVisibility(View.VISIBLE);
                activity.zoomInButton.setVisibility(View.VISIBLE);
                activity.zoomOutButton.setVisibility(View.VISIBLE);
                activity.speedPanel.setVisibility(View.VISIBLE);
                activity.stopButton.setVisibility(View.VISIBLE);
                activity.menuButton.setVisibility(View.VISIBLE);
                activity.settingsButton.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                City_Messages_List_Activity activity = (City_Messages_List_Activity) target;
                activity.service_is_loaded = false;
                // messages is static, so clearing it empties the data for every instance of the
                // activity. Setting the adapter again makes the list view rebind to the now-empty
                // data.
                City_Messages_List_Activity.messages.clear();
                activity.listView.setAdapter(activity.adapter);
            }
        }
    }
}
