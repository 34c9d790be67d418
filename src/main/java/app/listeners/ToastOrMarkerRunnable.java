/*
 * Runs one of two jobs picked by kind. Kind 0 passes a MarkerOptions payload to Main_Activity's
 * map.b and appends the result to markerList. Any other kind shows the String payload as a centred
 * custom toast on Group_Create_Activity. The payload type must match the kind, or the cast throws
 * ClassCastException.
 */
package app.listeners;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.MarkerOptions;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ToastOrMarkerRunnable implements Runnable {
    public final int kind;
    public final FragmentActivity host;
    public final Object payload;

    public ToastOrMarkerRunnable(FragmentActivity host, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            Main_Activity mainActivity = (Main_Activity) host;
            mainActivity.markerList.add(mainActivity.map.b((MarkerOptions) payload));
            break;
            default:
            Group_Create_Activity createActivity = (Group_Create_Activity) host;
            // A BadTokenException from show is swallowed; by then the new toast is already stored
            // in the field.
            try {
                if (!createActivity.isFinishing()) {
                    // The previous toast is cancelled before the field is replaced, so a new
                    // message takes the old one's place instead of queuing behind it.
                    Toast toast = createActivity.toast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    createActivity.toast = My_Profile_Activity.ToastHelper.makeCustomToast(createActivity, (String) payload);
                    createActivity.toast.setGravity(Gravity.CENTER, 0, 0);
                    createActivity.toast.show();
                }
            } catch (WindowManager.BadTokenException ignored) {

            }
            break;
        }
    }
}
