/*
 * Handles a click for one of two screens, chosen by mode. In mode 0 it follows the same steps as
 * CameraZoomClickListener but uses factory.d2, and only when map.c().c is below 20. It then sets
 * cameraAnimating, leaves follow mode and raises returnToFollowPending. In other modes it builds
 * an input dialog for Group_HashTags_List_Activity and stores its EditText in inputField, the
 * field HashtagRenameDialogListener reads. Its buttons go to ConfirmActionDialogListener in mode 1
 * and NetworkSettingsDialogListener in mode 1.
 */
package app.listeners;

import android.os.RemoteException;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.callbacks.ConfirmActionDialogListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class ZoomInOrHashtagDialogListener implements View.OnClickListener {

    public final int mode;

    public final FragmentActivity target;

    public ZoomInOrHashtagDialogListener(FragmentActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Main_Activity activity = (Main_Activity) this.target;
                try {
                    activity.loadAdsIfEnabled();
                    // zoom in only while below zoom level 20
                    if (activity.map.c().c < 20.0F) {
                        S2.b_2 cameraUpdate;
                        try {
                            m3.a_2 factory = J6.b0_2.c;
                            J2.i_2.i(factory, "CameraUpdateFactory is not initialized");
                            S2.b_2 wrapper = factory.d2();
                            J2.i_2.h(wrapper);
                            cameraUpdate = wrapper;
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                        // The flag is set before G2 is called, so it is already true for the whole
                        // call.
                        activity.cameraAnimating = true;
                        l3.a_2 map = activity.map;
                        l3.a_2.a_3 callback = activity.cameraCallback;
                        try {
                            // The callback is wrapped in l3.f_2 only when cameraCallback is
                            // present; a null callback is passed on as null.
                            map.a.G2(cameraUpdate, callback != null ? new l3.f_2(callback) : null);
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                        // Follow mode is cleared only after a move was requested; when the check
                        // above fails, it is not touched.
                        activity.followMode = false;
                        activity.returnToFollowPending = true;
                    }
                } catch (NullPointerException e) {
                }
                // This runs after the try block whenever no RuntimeRemoteException escapes it.
                activity.showPendingMessage();
                return;
            }
            default: {
                Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = View.inflate(activity, 2131558466, null);
                // inputField is replaced every time this dialog opens, so it always refers to the
                // EditText of the newest dialog.
                activity.inputField = (EditText) dialogView.findViewById(2131362145);
                builder.setView(dialogView);
                // setTitle returns the same builder, so titledBuilder and builder are one object,
                // and create below includes the message and both buttons.
                AlertDialog.Builder titledBuilder = builder.setTitle(activity.getResources().getString(2131886735));
                String message = activity.getResources().getString(2131886127);
                titledBuilder.setMessage(message);
                titledBuilder.setPositiveButton(2131886536, new ConfirmActionDialogListener(activity, 1))
                        .setNegativeButton(2131886180, new NetworkSettingsDialogListener(activity, 1));
                builder.create().show();
                return;
            }
        }
    }
}
