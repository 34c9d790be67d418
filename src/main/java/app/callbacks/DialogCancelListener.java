/*
 * Runs when the dialog for the second tab of the city messages screen is cancelled. It moves the
 * selection back to the first tab if a switch is still pending and loading hasn't finished.
 */
package app.callbacks;

import android.content.DialogInterface;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final City_Messages_List_Activity activity;

    public DialogCancelListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        City_Messages_List_Activity activity = this.activity;
        // refreshing is set when TabSelectedListener opens the dialog, and the pay and trial
        // handlers clear it.
        if (activity.refreshing && !activity.loadFinished) {
            activity.tabLayout.selectTab(activity.firstTab, true);
        }
    }
}
