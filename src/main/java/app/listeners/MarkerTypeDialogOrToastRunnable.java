/*
 * Builds dialogs or toasts on the UI thread, chosen by kind. Kind 1 inflates the marker-type
 * layout into an AlertDialog and gives each of its eight buttons a listener holding the activity,
 * the tapped LatLng and the dialog. Kinds 2 and 3 show the String argument as a long toast on a
 * group or profile screen. Every kind first returns when its activity is finishing.
 */
package app.listeners;

import tat.example.ildar.seer.groups.Group_Change_Activity;
import android.widget.Toast;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Kind 1: the marker-type chooser of the map screen for a point within 15 km of the fix
 * (MapLocationRunnable, UI thread). Each button of the chooser layout takes its listener with the
 * point and the dialog: camera 30, police 40, motorbike 41, mobile post 45 and text 80 go on to
 * the comment dialog, parking 50, hidden 60 and accident 70 create the marker at once.
 * Other kinds belong to other screens.
 */
public final class MarkerTypeDialogOrToastRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public MarkerTypeDialogOrToastRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) this.target;
                LatLng position = (LatLng) this.argument;
                // Returning here keeps the chooser from being built for a screen that is closing.
                if (activity.isFinishing()) {
                    return;
                }
                // The ad check runs only after the screen is known to still be open.
                activity.loadAdsIfEnabled();
                // The layout is inflated with no parent; the dialog becomes its container through
                // setView.
                View view = View.inflate(activity, R.layout.choose_marker_type, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(view);
                // The dialog is created before any listener, so all eight listeners receive this
                // same dialog instance.
                AlertDialog dialog = builder.create();
                view.findViewById(R.id.marker_type_30).setOnClickListener(new ReportLocation30Listener(activity, position, dialog));
                view.findViewById(R.id.marker_type_40).setOnClickListener(new ReportLocation40Listener(activity, position, dialog));
                view.findViewById(R.id.marker_type_41).setOnClickListener(new ReportLocation41Listener(activity, position, dialog));
                view.findViewById(R.id.marker_type_45).setOnClickListener(new SendLocationAltListener(activity, position, dialog));
                view.findViewById(R.id.marker_type_50).setOnClickListener(new ZoomTo50Listener(activity, position, dialog));
                view.findViewById(R.id.marker_type_60).setOnClickListener(new ZoomTo60Listener(activity, position, dialog));
                view.findViewById(R.id.marker_type_70).setOnClickListener(new ZoomTo70Listener(activity, position, dialog));
                view.findViewById(R.id.marker_type_80).setOnClickListener(new SendLocationListener(activity, position, dialog));
                // The dialog is shown only after all eight buttons have their listeners, so no tap
                // can reach a button without one.
                dialog.show();
                break;
            }
            case 2: {
                // Group_Change_Activity.showMessage: a long toast replacing the screen's previous
                // one.
                Group_Change_Activity activity = (Group_Change_Activity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                // Cancelling the previous toast first keeps rapid messages from queuing. The new
                // toast is kept in activity.toast so the next call can cancel it.
                if (activity.toast != null) {
                    activity.toast.cancel();
                }
                // The argument must be a String here; any other type fails the cast with a
                // ClassCastException.
                activity.toast = Toast.makeText(activity, (String) this.argument, Toast.LENGTH_LONG);
                activity.toast.show();
                break;
            }
            case 3: {
                // Another user's profile (terms not ticked, report sent): a long toast replacing
                // the screen's previous one.
                tat.example.ildar.seer.profile.Other_Profile_Activity activity = (tat.example.ildar.seer.profile.Other_Profile_Activity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                // Same cancel-then-show order as kind 2, using the profile screen's own toast
                // field.
                if (activity.toast != null) {
                    activity.toast.cancel();
                }
                activity.toast = Toast.makeText(activity, (String) this.argument, Toast.LENGTH_LONG);
                activity.toast.show();
                break;
            }
            default:
                break;
        }
    }
}
